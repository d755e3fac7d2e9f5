package app.ads;

import com.google.crypto.tink.shaded.protobuf.MapEntryLite;
import com.google.crypto.tink.shaded.protobuf.WireFormat.FieldType;

public abstract class DefaultSignals {
   /**
    * Both durations set to Durations.DEFAULT, with an empty string.
    */
   public static final MapEntryLite DEFAULT_SIGNALS;

   static {
      FieldType duration = FieldType.STRING;
      DEFAULT_SIGNALS = MapEntryLite.newDefaultInstance(duration, "", duration, "");
   }
}
