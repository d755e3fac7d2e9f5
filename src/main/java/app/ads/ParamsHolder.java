package app.ads;

import com.google.crypto.tink.shaded.protobuf.MapEntryLite;
import com.google.crypto.tink.shaded.protobuf.WireFormat.FieldType;

public abstract class ParamsHolder {
   public static final MapEntryLite defaultParams;

   static {
      FieldType defaultValue = FieldType.STRING;
      // Both durations share one default, and the text field is empty.
      defaultParams = MapEntryLite.newDefaultInstance(defaultValue, "", defaultValue, "");
   }
}
