package app.ads;

import com.google.crypto.tink.shaded.protobuf.MapEntryLite;
import com.google.crypto.tink.shaded.protobuf.WireFormat.FieldType;

public abstract class DefaultAdConstants {
   /**
    * A map entry of string keys and string values, both defaulting to the empty string.
    */
   public static final MapEntryLite DEFAULT_CONSTANTS;

   static {
      FieldType stringType = FieldType.STRING;
      DEFAULT_CONSTANTS = MapEntryLite.newDefaultInstance(stringType, "", stringType, "");
   }
}
