/*
 * Robolectric tests for RewardedAdLoader and for SudokuAppOpenAdManager's ownership check. Each
 * asynchronous step is followed by idling the main looper so posted work runs before asserting.
 * Callbacks append to the events list, and the tests assert on its order or emptiness. JUnit makes
 * a new instance per test, so each test starts with a fresh activity and an empty list.
 */
package ads.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentCallback;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import adunits.AdUnitIds;
import app.ads.model.AdType;
import app.billing.PurchaseManager;
import app.billing.PurchaseManagerTest;
import app.billing.SudokuPurchaseManager;
import kotlin.Unit;

/**
 * A rewarded ad, and the app-open manager's entitlement gate, on the SDK stand-in. An interstitial before a
 * game and the app-open ad's load for an unentitled user are tested through the host (app.leaderboard.MainMenuTest).
 */
@RunWith(RobolectricTestRunner.class)
public class AdFlowTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
    private final List<String> events = new ArrayList<>();

    /**
     * Robolectric's main looper does not run posted tasks by itself; idle runs all that are due.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The continuation runs only on dismissal, after "dismissed" is recorded.
     */
    private FullScreenContentCallback recorder(Runnable continuation) {
        return new FullScreenContentCallback() {
            @Override public void onAdShown() { events.add("shown"); }
            @Override public void onAdFailedToShow(FullScreenContentError error) { events.add("failed"); }
            @Override public void onAdDismissed() { events.add("dismissed"); continuation.run(); }
        };
    }

    @Test
    public void rewardReachesItsCallbackBeforeDismissal() {
        RewardedAdLoader loader = new RewardedAdLoader("unit", AdType.REWARDED, analytics, activity);
        // The next line relies on getLoadedAd returning a RewardedAd once this call and idle have
        // run.
        loader.show(null);
        idle();

        RewardedAd ad = (RewardedAd) loader.getLoadedAd();
        ad.setAdEventCallback(recorder(() -> {}));
        ad.show(activity, reward -> events.add("reward " + reward.getAmount()));
        idle();
        // The order checks that the reward callback fires before dismissal.
        assertEquals(List.of("shown", "reward 1", "dismissed"), events);
    }

    private AppOpenAdManager appOpenManager(PurchaseManager billing) {
        AppOpenAdManager manager = new SudokuAppOpenAdManager(activity, billing,
                new AdUnitIds(Collections.singletonMap(AdType.APP_OPEN, "unit")), analytics);
        // Loading is allowed here, so in the second test only ownership can keep the ad
        // unavailable.
        manager.setCanLoad(true);
        manager.loadAd(() -> { events.add("loaded"); return Unit.INSTANCE; });
        idle();
        return manager;
    }

    @Test
    public void entitledUserGetsNoAppOpenAd() throws Exception {
        // The remove_ads purchase is recorded before SudokuPurchaseManager is created, so the
        // manager sees it owned.
        PurchaseManagerTest.markOwned(activity, "remove_ads", 0);
        assertFalse(appOpenManager(new SudokuPurchaseManager(activity)).isAdAvailable());
        // An empty list means loadAd's completion callback never ran.
        assertTrue(events.isEmpty());
    }
}
