package app.ads;

import com.google.crypto.tink.shaded.protobuf.MapEntryLite;
import com.google.crypto.tink.shaded.protobuf.WireFormat.FieldType;

/**
 * One shared MapEntryLite whose value is an empty string.
 */
public abstract class EmptyDefaults {
    public static final MapEntryLite EMPTY = MapEntryLite.newDefaultInstance(FieldType.STRING, "", FieldType.STRING, "");
}
