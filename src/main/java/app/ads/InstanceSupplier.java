/*
 * Provider whose get() builds a new SuppliedInstance on every call.
 */
package app.ads;

import ads_mobile_sdk.SuppliedInstance;

public final class InstanceSupplier implements Provider {
   @Override
   public final Object get() {
      return new SuppliedInstance();
   }
}
