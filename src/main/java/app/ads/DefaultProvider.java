/*
 * Provider whose get returns a new q73 on every call.
 */
package app.ads;

import ads_mobile_sdk.q73;

public final class DefaultProvider implements Provider {
   @Override
   public final Object get() {
      return new q73();
   }
}
