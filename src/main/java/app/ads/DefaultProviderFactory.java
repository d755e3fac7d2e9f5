/*
 * A Provider whose get builds and returns a new yq2 instance each time.
 */
package app.ads;

import ads_mobile_sdk.yq2;

public final class DefaultProviderFactory implements Provider {
   @Override
   public final Object get() {
      return new yq2();
   }
}
