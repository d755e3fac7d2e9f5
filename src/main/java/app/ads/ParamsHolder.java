package app.ads;

import com.google.crypto.tink.shaded.protobuf.MapEntryLite;
import com.google.crypto.tink.shaded.protobuf.WireFormat.FieldType;

public abstract class ParamsHolder {
   public static final MapEntryLite defaultParams;

   static {
      FieldType stringType = FieldType.STRING;
      // String keys and string values, both defaulting to the empty string.
      defaultParams = MapEntryLite.newDefaultInstance(stringType, "", stringType, "");
   }
}
