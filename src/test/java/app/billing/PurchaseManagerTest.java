/*
 * Checks how SudokuPurchaseManager decides ownership when no billing store is reachable: only from
 * a purchase cache held in encrypted shared preferences. markOwned writes that cache with a
 * back-dated timestamp before the manager is built, so the constructor finds it. The tests then
 * set a one-day-old entry against an eight-day-old one to show where the age limit falls.
 */
package app.billing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchaseManagerTest {
    /**
     * One day in milliseconds. The L suffix makes the last multiplication long, so multiples such
     * as 8 * DAY stay in long arithmetic.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private final Context context = RuntimeEnvironment.getApplication();

    // The test's own mark: the purchase cache as a purchases query writes it, at the given age.
    public static void markOwned(Context context, String sku, long ageMillis) throws Exception {
        // Must run before MasterKeys.getOrCreate, because that call keeps its master key in the
        // Android keystore.
        FakeAndroidKeyStore.install();
        SharedPreferences prefs = EncryptedSharedPreferences.create("bln",
                MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        // The stored value is "timestamp,sku". For example, an age of DAY stores the current time
        // minus 86,400,000 followed by the SKU. commit writes synchronously, so the entry is in
        // place before the manager reads it.
        prefs.edit().putString("cache", (System.currentTimeMillis() - ageMillis) + "," + sku).commit();
    }

    @Test
    public void nothingIsOwnedWithoutAStore() {
        // No cache entry is written in this test, so neither the entitlement nor any SKU is
        // reported.
        PurchaseManager billing = new SudokuPurchaseManager(context);
        assertFalse(billing.isEntitled());
        assertFalse(billing.isPurchased("amoled_themes"));
    }

    @Test
    public void cachedPurchaseIsTrustedWithinItsAge() throws Exception {
        markOwned(context, "remove_ads", DAY);
        PurchaseManager billing = new SudokuPurchaseManager(context);
        // A cached remove_ads grants the entitlement but not other SKUs, which need their own
        // entry.
        assertTrue(billing.isEntitled());
        assertFalse(billing.isPurchased("amoled_themes"));
    }

    @Test
    public void cachedPurchaseExpiresAfterAWeek() throws Exception {
        // The eight-day-old entry is refused while the one-day-old one above was accepted, so the
        // limit lies between the two ages.
        markOwned(context, "remove_ads", 8 * DAY);
        assertFalse(new SudokuPurchaseManager(context).isEntitled());
    }
}
