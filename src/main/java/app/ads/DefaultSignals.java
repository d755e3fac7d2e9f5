package app.ads;

import ads_mobile_sdk.DurationConfig;
import ads_mobile_sdk.Durations;

public abstract class DefaultSignals {
   /**
    * Both durations set to Durations.DEFAULT, with an empty string.
    */
   public static final DurationConfig DEFAULT_SIGNALS;

   static {
      Duration duration = Durations.DEFAULT;
      DEFAULT_SIGNALS = new DurationConfig(duration, duration, "");
   }
}
