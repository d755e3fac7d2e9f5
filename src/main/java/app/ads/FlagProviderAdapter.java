package app.ads;

import ads_mobile_sdk.vn;

import db.n_2;

/**
 * Rejects a null provider before handing it to vn.
 */
public final class FlagProviderAdapter extends vn {
   public FlagProviderAdapter(FlagValueProvider flagValueProvider) {
      n_2.f(flagValueProvider, "flagValueProvider");
      super(flagValueProvider);
   }
}
