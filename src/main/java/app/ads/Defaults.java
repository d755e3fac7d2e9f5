package app.ads;

import com.google.crypto.tink.shaded.protobuf.MapEntryLite;
import com.google.crypto.tink.shaded.protobuf.WireFormat.FieldType;

/**
 * Holds one shared MapEntryLite built from FieldType values and false, created once at class load.
 */
public abstract class Defaults {
   public static final MapEntryLite DEFAULT = MapEntryLite.newDefaultInstance(FieldType.STRING, "", FieldType.BOOL, false);
}
