/*
 * A Provider whose get returns the boxed Integer 300000000 on every call.
 */
package app.ads;

public final class DefaultTimeoutProvider implements Provider {
   @Override
   public final Object get() {
      ads_mobile_sdk.BuildType config = ads_mobile_sdk.BuildTypeHolder.buildType;
      return Integer.valueOf(300000000);
   }
}
