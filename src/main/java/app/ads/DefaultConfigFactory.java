package app.ads;

import ads_mobile_sdk.TraceMetaSet;
import ads_mobile_sdk.qo2;
import ads_mobile_sdk.rd1;
import ads_mobile_sdk.vl2;

public abstract class DefaultConfigFactory {
   /**
    * Returns a new TraceMetaSet with fresh parts on every call.
    */
   public static TraceMetaSet createDefault() {
      return new TraceMetaSet(new vl2(), new rd1(), new qo2(), new ads_mobile_sdk.m6_2());
   }
}
