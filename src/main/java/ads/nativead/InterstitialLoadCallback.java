package ads.nativead;

import kotlin.jvm.functions.Function1;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.common.LoadCallback;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;

/**
 * Load callback for interstitial ads that forwards results to the given callbacks.
 */
public final class InterstitialLoadCallback implements LoadCallback {
    /**
     * Called with the load error; in BaseAdLoader this ends in handleLoadFailure.
     */
    final Function1 onFailed;
    /**
     * Called with the loaded ad object, which BaseAdLoader stores as loadedAd.
     */
    final Function1 onLoaded;

    /**
     * Constructor for InterstitialLoadCallback.
     * @param onFailed The callback to invoke on ad load failure.
     * @param onLoaded The callback to invoke on ad load success.
     */
    InterstitialLoadCallback(
            Function1 onFailed,
            Function1 onLoaded) {
        this.onFailed = onFailed;
        this.onLoaded = onLoaded;
    }

    /**
     * onLoaded is executed when an ad loaded event is received.
     * @param interstitialAd The loaded interstitial ad.
     */
    public void onInterstitialLoaded(InterstitialAd interstitialAd) {
        // A null ad fails this check before onLoaded is called.
        Intrinsics.checkNotNullParameter(interstitialAd, "ad");
        this.onLoaded.invoke(interstitialAd);
    }

    @Override
    public void onLoadFailed(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        this.onFailed.invoke(adError);
    }

    /**
     * Generic success entry point; the result is cast, so a result that is not an InterstitialAd
     * throws ClassCastException.
     */
    @Override
    public void onLoadSucceeded(Object o) {
        onInterstitialLoaded((InterstitialAd) o);
    }
}
