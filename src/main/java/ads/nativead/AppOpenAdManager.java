/*
 * Loads and holds one app open ad, and shows it when an observed lifecycle owner starts. Activity
 * lifecycle callbacks track which activity to show on. Each load passes through canLoadAd and each
 * show through canShowAd. These gates combine subclass hooks, external flags, billing entitlement,
 * the ad's four-hour freshness and a one-hour wait after install. Load callbacks update loadedAd,
 * loadTimeMillis and isLoading. Dismissal and show failures drop the ad and start a new load.
 * Shows and failures are logged to analytics.
 */
package ads.nativead;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.util.AdAnalyticsKt;
import app.util.ContextExtensions;
import app.util.DurationUnitsKt;

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentCallback;

import kotlin.jvm.functions.Function0;

import com.google.android.libraries.ads.mobile.sdk.common.LoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdSourceResponseInfo;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import adunits.AdUnitIds;

import java.util.Date;

import app.billing.PurchaseManager;

import app.ads.model.AdState;
import app.ads.model.AdType;

/**
 * Loads and shows app open ads.
 */
public abstract class AppOpenAdManager implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    public static final Companion Companion = new Companion(null);
    private final Context context;
    private final PurchaseManager billingService;
    private final AdUnitIds adUnitIds;
    private final FirebaseAnalytics analytics;
    /**
     * The single cached ad. It is null before the first load and again after dismissal or a failed
     * show; together with loadTimeMillis it decides isAdAvailable.
     */
    private AppOpenAd loadedAd;

    private static final String LOG_TAG = AppOpenAdManager.class.getSimpleName();
    /**
     * Wall-clock time of the last successful load. It stays 0 until then, which is harmless
     * because loadedAd is still null.
     */
    private long loadTimeMillis;
    /**
     * True from onAdShown until dismissal or a failed show, so canShowAd refuses to start a second
     * show over a visible ad.
     */
    private boolean isShowing;
    /**
     * Set just before a request and cleared by either load outcome, so canLoadAd rejects
     * overlapping requests.
     */
    private boolean isLoading;
    /**
     * Starts false, so nothing loads or shows until setCanLoad(true); it gates showing as well as
     * loading.
     */
    private boolean canLoad;
    /**
     * Starts false and only affects showing; loads still proceed while it is set.
     */
    private boolean inAdBreak;
    /**
     * Activity to show on. It is set on start and resume, and cleared when an activity is
     * destroyed, which leaves nothing to show on until the next start or resume.
     */
    private Activity currentActivity;
    /**
     * Starts false and, like inAdBreak, only gates showing.
     */
    private boolean showBlocked;

    public AppOpenAdManager(Context context, PurchaseManager billingService, AdUnitIds adUnitIds, FirebaseAnalytics analytics) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(billingService, "billingService");
        Intrinsics.checkNotNullParameter(adUnitIds, "adUnitIds");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.context = context;
        this.billingService = billingService;
        this.adUnitIds = adUnitIds;
        this.analytics = analytics;
    }

    protected final Context getContext() {
        return this.context;
    }

    /**
     * Subclass hook consulted by both canLoadAd and canShowAd.
     */
    protected abstract boolean isLoadAllowed();

    /**
     * Subclass hook checked last in canShowAd, only after every other show condition has passed.
     */
    protected abstract boolean isShowAllowed();

    /**
     * Abstract method to fetch the correct ad type.
     */
    public abstract AdType getAdType();

    /**
     * Returns the ad unit id for this manager's ad type.
     */
    private final String getAdUnitId() {
        // May yield null, in which case loadAd returns without requesting anything.
        return this.adUnitIds.get(getAdType());
    }

    /**
     * Private method to create the app open ad show callback.
     */
    private final FullScreenContentCallback createFullScreenCallback() {
        // A new callback is attached right before each show, so show events reach the private
        // handlers below.
        return new FullScreenContentCallback() {
            @Override
            public void onAdShown() {
                AppOpenAdManager.this.onAdShown();
            }

            @Override
            public void onAdFailedToShow(FullScreenContentError fullScreenContentError) {
                Intrinsics.checkNotNullParameter(fullScreenContentError, "fullScreenContentError");
                AppOpenAdManager.this.onAdFailedToShow(fullScreenContentError);
            }

            @Override
            public void onAdDismissed() {
                AppOpenAdManager.this.onAdDismissed();
            }
        };
    }

    /**
     * Private method to create the app open ad load callback.
     */
    private final LoadCallback createLoadCallback(final Function0 callback) {
        return new LoadCallback() {
            @Override
            public void onLoadSucceeded(Object o) {
                // The SDK hands over the loaded ad untyped, so it is cast to AppOpenAd here.
                onLoaded((AppOpenAd) o);
            }

            public void onLoaded(AppOpenAd ad) {
                Intrinsics.checkNotNullParameter(ad, "ad");
                onAdLoaded(ad);
                // Invoked only after onAdLoaded has stored the ad and cleared isLoading, so the
                // caller sees the updated state.
                if (callback != null) {
                    callback.invoke();
                }
            }

            @Override
            public void onLoadFailed(LoadAdError adError) {
                Intrinsics.checkNotNullParameter(adError, "adError");
                onAdLoadError(adError);
                // Also invoked on failure, so a caller waiting for the load finishes either way.
                if (callback != null) {
                    callback.invoke();
                }
            }
        };
    }

    /**
     * Returns the ad source response info of the loaded ad, if any.
     */
    private final AdSourceResponseInfo getAdInfo() {
        ResponseInfo responseInfo;
        AppOpenAd ad = this.loadedAd;
        // Returns null when no ad is held or the ad has no response info, and the analytics call
        // receives that null.
        if (ad == null || (responseInfo = ad.getResponseInfo()) == null) {
            return null;
        }
        return responseInfo.getLoadedAdSourceResponseInfo();
    }

    /**
     * Method to handle dismissed app open ads.
     */
    private final void onAdDismissed() {
        // The ad is cleared before loadAd so that canLoadAd's !isAdAvailable check passes and a
        // replacement is requested.
        this.loadedAd = null;
        this.isShowing = false;
        loadAd(null);
    }

    /**
     * Private method to handle failed to show app open ads.
     */
    private final void onAdFailedToShow(FullScreenContentError fullScreenContentError) {
        this.isShowing = false;
        this.loadedAd = null;
        // Clearing the ad first lets the reload pass canLoadAd; the load starts before the failure
        // is logged.
        loadAd(null);
        AdAnalyticsKt.logAdFailedToShow(this.analytics, getAdType(), fullScreenContentError);
    }

    /**
     * Private method to handle loaded app open ads.
     */
    private final void onAdLoaded(AppOpenAd ad) {
        this.loadedAd = ad;
        // Starts the four-hour window checked by isAdExpired.
        this.loadTimeMillis = new Date().getTime();
        this.isLoading = false;
    }

    /**
     * Private method to handle shown app open ads.
     */
    private final void onAdShown() {
        // Stays true until dismissal or a failed show, which blocks further shows through
        // canShowAd.
        this.isShowing = true;
        AdState.markShown(this.context, getAdType());
        AdAnalyticsKt.logAdShown(this.analytics, getAdType(), getAdInfo(), null);
    }

    private final void showAdIfAvailable() {
        // When any show condition fails, a load is tried instead. loadAd runs its own checks, so
        // it does nothing while, for example, a fresh ad is already held.
        if (canShowAd()) {
            Activity activity = this.currentActivity;
            // If all conditions pass but no activity is recorded, neither a show nor a load
            // happens.
            if (activity != null) {
                AppOpenAd ad = this.loadedAd;
                if (ad != null) {
                    // The callback is set before show() so onAdShown, onAdDismissed and
                    // onAdFailedToShow reach this manager.
                    ad.setImmersiveMode(true);
                    ad.setAdEventCallback(createFullScreenCallback());
                    ad.show(activity);
                    return;
                }
                return;
            }
            return;
        }
        loadAd(null);
    }

    /**
     * Load an App Open Ad.
     */
    public final void loadAd(Function0 callback) {
        String adUnitId = getAdUnitId();
        // Without an ad unit id for this ad type, no request is made.
        if (adUnitId == null) {
            return;
        }
        if (!canLoadAd()) {
            return;
        }
        // Set before the asynchronous request, so a second call made before the result arrives is
        // rejected by canLoadAd.
        this.isLoading = true;
        AppOpenAd.Companion.load(new com.google.android.libraries.ads.mobile.sdk.common.AdRequest.Builder(adUnitId).build(), createLoadCallback(callback));
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // Every start of the observed owner attempts a show, or a load when showing isn't
        // possible.
        showAdIfAvailable();
    }

    /**
     * Whether a loaded ad is present and not expired.
     */
    public final boolean isAdAvailable() {
        // An expired ad stays in loadedAd but counts as unavailable, so canLoadAd allows loading a
        // replacement.
        return this.loadedAd != null && !isAdExpired();
    }

    /**
     * Handle app open ad load errors.
     */
    private final void onAdLoadError(LoadAdError adError) {
        // Only isLoading is reset; any previously held ad is left in place.
        this.isLoading = false;
        AdAnalyticsKt.logAdFailedToLoad(this.analytics, getAdType(), adError);
    }

    /**
     * Utility method to check if ad was loaded more than four hours ago.
     */
    private final boolean isAdExpired() {
        long maxAgeMillis = DurationUnitsKt.hoursToMillis(4L);
        // Example: an ad loaded at 10,000 ms counts as expired once the current time exceeds
        // 10,000 + 14,400,000 = 14,410,000 ms.
        return new Date().getTime() - this.loadTimeMillis > maxAgeMillis;
    }

    /**
     * Checks if app open ad can be loaded.
     */
    private final boolean canLoadAd() {
        // All five conditions must hold, so entitled users never trigger a request and a
        // still-fresh ad is never replaced.
        return isLoadAllowed() && this.canLoad && !this.billingService.isEntitled() && !isAdAvailable() && !this.isLoading;
    }

    /**
     * Check if app open ad can be shown.
     */
    private final boolean canShowAd() {
        // Cheap flag checks run first; the install time is read only after they all pass.
        if (this.isShowing) {
            return false;
        }
        if (this.inAdBreak) {
            return false;
        }
        if (!isAdAvailable()) {
            return false;
        }
        // canLoad and isLoadAllowed gate showing as well, so turning loading off also stops shows.
        if (!this.canLoad) {
            return false;
        }
        if (!isLoadAllowed()) {
            return false;
        }
        if (this.showBlocked) {
            return false;
        }
        // Shows are allowed only once the first hour after install has passed.
        long maxAgeMillis = DurationUnitsKt.hoursToMillis(1L);
        long installTimeMillis = ContextExtensions.getAppInstallTime(this.context);
        // E.g. installed at time T, showing starts once the current time reaches T + 3,600,000 ms.
        if (System.currentTimeMillis() < installTimeMillis + maxAgeMillis) {
            return false;
        }
        // Entitled users never see an ad, even one that was loaded earlier.
        if (this.billingService.isEntitled()) {
            return false;
        }
        return isShowAllowed();
    }

    /**
     * Set whether app open ads can load.
     */
    public final void setCanLoad(boolean canLoad) {
        // Triggers nothing by itself; the new value takes effect on the next loadAd call or
        // onStart.
        this.canLoad = canLoad;
    }

    /**
     * Set whether app open ad break is in progress.
     */
    public final void setInAdBreak(boolean inAdBreak) {
        // Checked only in canShowAd; loading is unaffected.
        this.inAdBreak = inAdBreak;
    }

    /**
     * Set whether showing app open ads is blocked.
     */
    public final void setShowBlocked(boolean showBlocked) {
        // Checked only in canShowAd; loading is unaffected.
        this.showBlocked = showBlocked;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.currentActivity = null;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.currentActivity = activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.currentActivity = activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    /**
     * Companion object.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
