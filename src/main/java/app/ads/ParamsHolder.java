package app.ads;

import ads_mobile_sdk.hl1;
import ads_mobile_sdk.tn3;

public abstract class ParamsHolder {
   public static final hl1 defaultParams;

   static {
      Duration defaultValue = tn3.d;
      // Both durations share one default, and the text field is empty.
      defaultParams = new hl1(defaultValue, defaultValue, "");
   }
}
