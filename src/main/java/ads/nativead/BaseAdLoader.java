package ads.nativead;

import android.app.Activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ads.model.AdType;

import kotlin.Unit;

import app.util.AdAnalyticsKt;

/**
 * Base class for ad loaders.
 * @param adUnitId The ad unit ID.
 * @param adType The ad type.
 * @param analytics The Firebase Analytics instance.
 * @param activity The activity context.
 */
public abstract class BaseAdLoader<T> {
    public static final Companion Companion = new Companion(null);
    private static final String LOG_TAG = BaseAdLoader.class.getSimpleName();
    private final String adUnitId;
    private final AdType adType;
    private final FirebaseAnalytics analytics;
    private final Activity activity;
    
    private boolean isLoading;
    private T loadedAd;

    public BaseAdLoader(String adUnitId, AdType adType, FirebaseAnalytics analytics, Activity activity) {
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        Intrinsics.checkNotNullParameter(adType, "adType");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.adUnitId = adUnitId;
        this.adType = adType;
        this.analytics = analytics;
        this.activity = activity;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final T getLoadedAd() {
        return this.loadedAd;
    }

    public final String getAdUnitId() {
        return this.adUnitId;
    }

    /**
     * Whether a new load may start: nothing is loading and no ad is loaded.
     */
    public boolean canLoad() {
        // Only one ad is held at a time; a held ad must be cleared before loading again.
        return !this.isLoading && !isLoaded();
    }

    /**
     * Check if ad is currently loaded.
     */
    public boolean isLoaded() {
        return this.loadedAd != null;
    }

    /**
     * Loads the ad.
     * @param onLoaded Callback when ad is loaded successfully.
     * @param onFailed Callback when ad loading fails.
     */
    public abstract void load(Function1<? super T, Unit> onLoaded, Function1<? super LoadAdError, Unit> onFailed);

    /**
     * Loads the ad if possible, then calls the showAd callback.
     */
    public final void show(Function0 showAd) {
        // When no load starts, showAd runs at once, whether an ad is held or a load is already in
        // progress.
        if (!canLoad()) {
            if (showAd != null) {
                showAd.invoke();
                return;
            }
            return;
        }
        // Set before the async load so repeated show calls do not start a second load.
        this.isLoading = true;
        load(ad -> handleLoadSuccess(this, showAd, ad), error -> handleLoadFailure(this, showAd, (LoadAdError) error));
    }

    /**
     * Handles successful ad load.
     */
    private static Unit handleLoadSuccess(
            BaseAdLoader baseAdLoader,
            Function0 showAd,
            Object ad) {
        // isLoading is cleared only after the ad is stored, so canLoad stays false throughout.
        baseAdLoader.loadedAd = ad;
        baseAdLoader.isLoading = false;
        if (showAd != null) {
            showAd.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles ad loading failure.
     */
    private static Unit handleLoadFailure(
            BaseAdLoader baseAdLoader,
            Function0 showAd,
            LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "error");
        baseAdLoader.isLoading = false;
        // Any held ad is dropped on failure, so the next show call starts a new load.
        baseAdLoader.clearLoadedAd();
        AdAnalyticsKt.logAdFailedToLoad(baseAdLoader.analytics, baseAdLoader.adType, loadAdError);
        // showAd runs even on failure, so the caller must check isLoaded itself.
        if (showAd != null) {
            showAd.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Clears the loaded ad.
     */
    public void clearLoadedAd() {
        this.loadedAd = null;
    }

    /**
     * Companion object for BaseAdLoader.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
