package ads.nativead;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import adstate.AdPrefs;
import adunits.AdUnitIds;
import app.ads.model.AdType;
import app.billing.PurchaseManager;

/**
 * The app's app-open ads: loads whenever the base allows, and shows unless app-open ads are paused
 * (as they are for a while after the first launch).
 */
public final class SudokuAppOpenAdManager extends AppOpenAdManager {
    public SudokuAppOpenAdManager(Context context, PurchaseManager billingService, AdUnitIds adUnitIds, FirebaseAnalytics analytics) {
        super(context, billingService, adUnitIds, analytics);
    }

    /**
     * Loading is never held back, so an ad can already be loaded when the pause ends.
     */
    @Override
    protected boolean isLoadAllowed() {
        return true;
    }

    @Override
    protected boolean isShowAllowed() {
        // An unset pause reads as 0, so ads may show. At exactly the stored millisecond they may
        // show again.
        return System.currentTimeMillis() >= AdPrefs.getAppOpenPausedUntil(getContext());
    }

    @Override
    public AdType getAdType() {
        return AdType.APP_OPEN;
    }
}
