package app.ads;

import ads_mobile_sdk.DurationConfig;
import ads_mobile_sdk.Durations;

public abstract class DefaultAdConstants {
   /**
    * Both durations set to Durations.DEFAULT, with an empty string.
    */
   public static final DurationConfig DEFAULT_CONSTANTS;

   static {
      Duration duration = Durations.DEFAULT;
      DEFAULT_CONSTANTS = new DurationConfig(duration, duration, "");
   }
}
