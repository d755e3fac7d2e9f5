/*
 * Checks three parts of ad gating: the per-type break after an ad is shown, how RemoteAdConfig
 * reads remote config values, and the app-open ad shown when the launched app returns from the
 * background. The last test drives the whole app under Robolectric. It back-dates the install
 * time, creates the manifest's content providers, and launches the launcher activity. It polls
 * until an app-open ad has loaded, then backgrounds and restarts the activity and looks for a
 * matching ad_shown analytics event.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ads.AdBreaks;
import adstate.AdPrefs;
import app.ads.model.AdState;
import app.ads.model.AdType;
import app.host.AdsApplication;

@RunWith(RobolectricTestRunner.class)
public class AdGatingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void breakRunsFromTheLastShowOfTheType() {
        // No ad of this type has been marked shown in this test, so a 60 s break already counts as
        // over.
        assertTrue(AdBreaks.isBreakOver(context, AdType.LONG_INTERSTITIAL, 60_000L));
        AdState.markShown(context, AdType.LONG_INTERSTITIAL);
        // Marking the long interstitial shown starts only its own break; the rewarded type below
        // is unaffected.
        assertFalse(AdBreaks.isBreakOver(context, AdType.LONG_INTERSTITIAL, 60_000L));
        assertTrue(AdBreaks.isBreakOver(context, AdType.REWARDED, 60_000L));
    }

    @Test
    public void remoteValuesAreReadWithTheirMeaning() {
        FirebaseRemoteConfig rc = FirebaseRemoteConfig.getInstance();
        // Starts from the class's own defaults, so only the three keys set below differ from them.
        Map<String, Object> values = new HashMap<>(RemoteAdConfig.getDefaults());
        // Expected reading: NATIVE:0 and the unknown BOGUS are dropped, and the rest come in
        // ascending priority, LONG_INTERSTITIAL (1) before REWARDED (2).
        values.put("post_game_interstitial_priorities", "REWARDED:2, LONG_INTERSTITIAL:1, NATIVE:0, BOGUS:5");
        // A negative count reads back as null, and so does the empty hint type below.
        values.put("rewarded_ad_hint_count", -1L);
        values.put("hint_ad_type", "");
        rc.setDefaultsAsync(values);

        assertEquals(List.of(AdType.LONG_INTERSTITIAL, AdType.REWARDED),
                RemoteAdConfig.INSTANCE.getPostGameInterstitialPriorities(rc).getAdTypes());
        assertNull(RemoteAdConfig.INSTANCE.getRewardedAdHintCount(rc));
        assertNull(RemoteAdConfig.INSTANCE.getHintAdsConfiguration(rc).getType());
    }

    @Test
    public void comingBackFromTheBackgroundShowsTheAppOpenAdOnceAnHourHasPassedSinceInstall() throws Exception {
        PackageManager packages = context.getPackageManager();
        // An install time two hours back puts the app past the one hour after install that the
        // test needs.
        shadowOf(packages).getInternalMutablePackageInfo(context.getPackageName()).firstInstallTime =
                System.currentTimeMillis() - Duration.ofHours(2).toMillis();
        // The providers the manifest declares, set up as a device does as the app starts (Robolectric leaves them out).
        for (ProviderInfo provider : packages.getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // Each provider class is loaded by its manifest name and created with its
            // ProviderInfo, so it gets the authority the manifest declares.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        // The launcher intent's component names the activity a device would open, so the app
        // starts the way the launcher starts it.
        Intent intent = packages.getLaunchIntentForPackage(context.getPackageName());
        ActivityController<? extends Activity> app = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        // the app-open ad loads after the consent flow, from a background thread
        for (int i = 0; i < 250 && !((AdsApplication) context).isAdLoadedOfType(AdType.APP_OPEN); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Pausing and stopping the activity sends the app to the background. The extra second of
        // looper time lets the resulting callbacks run.
        app.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The first launch's 30 s pause of app-open ads is over (the app reads the real clock, which the test can't move).
        AdPrefs.setAppOpenPausedUntil(context, 0L);
        List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getInstance(context).events;
        // Only events logged after this index are searched, so an ad_shown from the first launch
        // cannot satisfy the check.
        int from = events.size();

        // Restarting and resuming brings the app back to the foreground, which is when the
        // app-open ad is expected to show.
        app.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.subList(from, events.size()).stream().anyMatch(e ->
                e.name.equals("ad_shown") && "APP_OPEN".equals(e.params.getString("ad_type"))));
    }
}
