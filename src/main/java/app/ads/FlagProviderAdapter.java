package app.ads;

import ads_mobile_sdk.vn;

import kotlin.jvm.internal.Intrinsics;

/**
 * Rejects a null provider right after handing it to vn.
 */
public final class FlagProviderAdapter extends vn {
   public FlagProviderAdapter(FlagValueProvider flagValueProvider) {
      super(flagValueProvider);
      Intrinsics.checkNotNullParameter(flagValueProvider, "flagValueProvider");
   }
}
