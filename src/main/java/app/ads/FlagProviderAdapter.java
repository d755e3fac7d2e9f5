package app.ads;

import ads_mobile_sdk.FlagReaderBase;

import kotlin.jvm.internal.Intrinsics;

/**
 * Rejects a null provider right after handing it to FlagReaderBase.
 */
public final class FlagProviderAdapter extends FlagReaderBase {
   public FlagProviderAdapter(FlagValueProvider flagValueProvider) {
      super(flagValueProvider);
      Intrinsics.checkNotNullParameter(flagValueProvider, "flagValueProvider");
   }
}
