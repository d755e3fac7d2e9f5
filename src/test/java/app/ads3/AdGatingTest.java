package app.ads3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ads.AdBreaks;
import app.ads.model.AdState;
import app.ads.model.AdType;

@RunWith(RobolectricTestRunner.class)
public class AdGatingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void breakRunsFromTheLastShowOfTheType() {
        assertTrue(AdBreaks.isBreakOver(context, AdType.LONG_INTERSTITIAL, 60_000L));
        AdState.markShown(context, AdType.LONG_INTERSTITIAL);
        assertFalse(AdBreaks.isBreakOver(context, AdType.LONG_INTERSTITIAL, 60_000L));
        assertTrue(AdBreaks.isBreakOver(context, AdType.REWARDED, 60_000L));
    }

    @Test
    public void remoteValuesAreReadWithTheirMeaning() {
        FirebaseRemoteConfig rc = FirebaseRemoteConfig.getInstance();
        Map<String, Object> values = new HashMap<>(RemoteAdConfig.getDefaults());
        values.put("post_game_interstitial_priorities", "REWARDED:2, LONG_INTERSTITIAL:1, NATIVE:0, BOGUS:5");
        values.put("rewarded_ad_hint_count", -1L);
        values.put("hint_ad_type", "");
        rc.setDefaultsAsync(values);

        assertEquals(List.of(AdType.LONG_INTERSTITIAL, AdType.REWARDED),
                RemoteAdConfig.INSTANCE.getPostGameInterstitialPriorities(rc).getAdTypes());
        assertNull(RemoteAdConfig.INSTANCE.getRewardedAdHintCount(rc));
        assertNull(RemoteAdConfig.INSTANCE.getHintAdsConfiguration(rc).getType());
    }
}
