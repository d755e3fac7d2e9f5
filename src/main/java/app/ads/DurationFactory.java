package app.ads;

import kotlin.jvm.internal.Intrinsics;

public abstract class DurationFactory {
   /**
    * Builds a Duration of amount in unit; key is only null-checked under the name keyName and is
    * not stored.
    */
   public static ads_mobile_sdk.BoxedDuration createDuration(int amount, kotlin.time.DurationUnit unit, String key, String keyName) {
      // For example, 5 with DurationUnit.SECONDS gives five seconds.
      long duration = kotlin.time.DurationKt.toDuration(amount, unit);
      // A null key throws NullPointerException with keyName in the message, after the duration is
      // already built.
      Intrinsics.checkNotNullParameter(key, keyName);
      return ads_mobile_sdk.BoxedDuration.box(duration);
   }
}
