package app.ads;

import ads_mobile_sdk.wl3;

/**
 * Provider returning a new wl3 instance each time get() is called.
 */
public final class Wl3Provider implements Provider {
   @Override
   public final Object get() {
      return new wl3();
   }
}
