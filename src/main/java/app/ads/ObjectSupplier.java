/*
 * Stateless Provider: it keeps no fields, so every call stands alone.
 */
package app.ads;

import ads_mobile_sdk.SuppliedObject;

public final class ObjectSupplier implements Provider {//通过get新建一个SuppliedObject
   @Override
   public final Object get() {
      return new SuppliedObject();
   }
}
