package app.ads;

import ads_mobile_sdk.le3;
import ads_mobile_sdk.qo2;
import ads_mobile_sdk.rd1;
import ads_mobile_sdk.vl2;

public abstract class DefaultConfigFactory {
   /**
    * Returns a new le3 with fresh parts on every call.
    */
   public static le3 createDefault() {
      return new le3(new vl2(), new rd1(), new qo2(), new ads_mobile_sdk.m6_2());
   }
}
