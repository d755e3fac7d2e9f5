/*
 * Loads interstitial ads for BaseAdLoader. load posts a request to the activity's UI thread, built
 * from the ad unit id. An InterstitialLoadCallback forwards the loaded ad or the error to the two
 * functions that BaseAdLoader.show passes in.
 */
package ads.nativead;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ads.model.AdType;

import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;

/**
 * Interstitial ad loader implementation.
 * @param adUnitId The ad unit ID.
 * @param adType The ad type.
 * @param analytics The Firebase Analytics instance.
 * @param activity The activity context.
 */
public final class InterstitialAdLoader extends BaseAdLoader {
    public static final Companion Companion = new Companion(null);
    private static final String LOG_TAG = InterstitialAdLoader.class.getSimpleName();

    /**
     * The superclass constructor runs first, so a null argument already fails there.
     */
    public InterstitialAdLoader(String adUnitId, AdType adType, FirebaseAnalytics analytics, Activity activity) {
        super(adUnitId, adType, analytics, activity);
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        Intrinsics.checkNotNullParameter(adType, "adType");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    /**
     * Takes onFailed before onLoaded to match InterstitialLoadCallback's constructor, which is the
     * reverse of load's parameter order.
     */
    private static final void requestAd(InterstitialAdLoader interstitialAdLoader, Function1 onFailed, Function1 onLoaded) {
        InterstitialAd.Companion.load(new com.google.android.libraries.ads.mobile.sdk.common.AdRequest.Builder(interstitialAdLoader.getAdUnitId()).build(), new InterstitialLoadCallback(onFailed, onLoaded));
    }

    @Override // ads.nativead.BaseAdLoader
    public void load(Function1 onLoaded, Function1 onFailed) {
        Intrinsics.checkNotNullParameter(onLoaded, "onLoaded");
        Intrinsics.checkNotNullParameter(onFailed, "onFailed");
        // runOnUiThread runs the request at once when called on the UI thread and otherwise posts
        // it to that thread's queue.
        getActivity().runOnUiThread(() -> requestAd(this, onFailed, onLoaded));
    }

    /**
     * Companion object for InterstitialAdLoader.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
