package app.ads;

import ads_mobile_sdk.ih2;

/**
 * Provider whose get() returns a new ih2 on each call.
 */
public final class Ih2Provider implements Provider {
   @Override
   public final Object get() {
      return new ih2();
   }
}
