/*
 * Provider whose get returns a new uk3 on every call.
 */
package app.ads;

import ads_mobile_sdk.uk3;

public final class SecondaryProvider implements Provider {
   @Override
   public final Object get() {
      return new uk3();
   }
}
