package app.leaderboard

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import android.os.Looper
import android.view.View
import app.ads.model.AdType
import app.ads2.AdHostActivity
import app.ads2.AdsApplication
import app.billing.FakeAndroidKeyStore
import app.billing.PurchaseManager
import app.billing.PurchaseManagerTest
import app.billing.SudokuPurchaseManager
import app.palette.ThemeRepository
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.firebase.analytics.FirebaseAnalytics
import ee.britebex.android.dustlandsudoku.R
import ee.britebex.android.view.button.ThemeableButton
import ee.britebex.android.view.text.TextView
import ee.britebex.android.view.themeselector.ThemeSelector2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import ui.theme.ThemePreferences
import java.time.Duration

/** The shop, the theme preview, the theme selector and the remove-ads purchase, on the app's host. */
@RunWith(RobolectricTestRunner::class)
class ThemeShopTest {

    private val app get() = RuntimeEnvironment.getApplication() as AdsApplication
    private val billing: PurchaseManager get() = app.billingService

    private fun settle(seconds: Long = 2) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun Activity.tap(id: Int) { findViewById<View>(id).performClick(); settle() }

    private fun Activity.text(id: Int): String = findViewById<android.widget.TextView>(id).text.toString()

    // The main menu (and so the app's activity) does not compile yet: until it does, a host whose
    // first screen is the shop stands in for the menu's Shop button. Its theme choice is the app's
    // full list, and its ad types the interstitial.
    private fun openShop(): ActivityController<Activity> = (Robolectric.buildActivity(ScratchHost::class.java).setup() as ActivityController<Activity>).also { settle(5) }

    class ScratchHost : AdHostActivity() {
        override val adTypes: Iterable<app.ads.model.AdType> get() = listOf(app.ads.model.AdType.LONG_INTERSTITIAL)
        override val availableThemes get() = ThemeRepository.standardThemes(this) + ThemeRepository.amoledThemes(this)
        override val themeChoices get() = availableThemes
        override val promptId = "1.0"
        override fun setupAdsFlow() {}
        override fun createApplication() = application as AdsApplication
        override fun createDefaultActivity(): app.store.AdScreen = ThemeShopScreen(app.store.ScreenArgs(createThemeStore(), createPromptFactory()), currentTheme)
        override fun createThemeStore() = app.theme.ThemeStore(
            ui.skeleton.UiSkeletonArgs(activityContainer, this, this, this, analytics, this, billingService, remoteConfig, lifecycleScope),
            this, this)
    }

    /** The test's own marks: owned products in the purchase cache, read by a billing manager made after them. */
    private fun own(vararg skus: String) {
        FakeAndroidKeyStore.install()
        skus.forEach { PurchaseManagerTest.markOwned(app, it, 0) }
        app.billingService = SudokuPurchaseManager(app)
    }

    /** Answers billing's callbacks as the store would: the products and the purchases it knows. */
    private fun storeAnswers(method: String, vararg items: Any) {
        val types = PurchaseManager::class.java.declaredMethods.first { it.name == method }
        types.isAccessible = true
        types.invoke(null, billing, BillingResult.newBuilder().setResponseCode(0).build(), items.toList())
    }

    private fun product(id: String, price: String): ProductDetails =
        ProductDetails::class.java.getDeclaredConstructor(String::class.java).run {
            isAccessible = true
            newInstance("""{"productId":"$id","type":"inapp","title":"$id (Sudoku)","name":"$id","description":"About $id",
                "oneTimePurchaseOfferDetails":{"formattedPrice":"$price","priceAmountMicros":1990000,"priceCurrencyCode":"EUR"}}""")
        }

    private fun purchase(id: String, state: Int) =
        Purchase("""{"productId":"$id","purchaseState":$state,"purchaseToken":"t-$id","acknowledged":true}""", "")

    private fun rows(host: Activity): List<View> = host.findViewById<android.view.ViewGroup>(R.id.itemsLayout).let { l ->
        (0 until l.childCount).map { l.getChildAt(it) }
    }

    private fun View.label(id: Int) = findViewById<android.widget.TextView>(id).text.toString()

    @Test
    fun withoutTheStoreTheShopSaysProductsAreUnavailableAndRestoreReloadsTheRows() {
        val launched = openShop()
        val host = launched.get()
        assertEquals(host.getString(R.string.productsUnavailable), host.text(R.id.message))
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.message).visibility)

        host.tap(R.id.restoreButton)
        storeAnswers("handleProductDetails", product("amoled_themes", "€1.99"), product("remove_ads", "€2.99"))
        storeAnswers("handleQueryPurchases", purchase("remove_ads", 0))
        launched.pause().resume(); settle()

        val rows = rows(host)
        assertEquals(listOf("remove_ads", "amoled_themes"), rows.map { it.label(R.id.itemTitle) })
        assertEquals(host.getString(R.string.purchased), rows[0].label(R.id.buyButton))
        assertTrue(rows[0].findViewById<ThemeableButton>(R.id.buyButton).isLocked)
        assertEquals("Buy for €1.99", rows[1].label(R.id.buyButton))
        assertEquals(View.GONE, rows[0].findViewById<View>(R.id.previewButton).visibility)
        assertEquals(View.VISIBLE, rows[1].findViewById<View>(R.id.previewButton).visibility)
    }

    @Test
    fun buyStartsTheBillingFlowAndAFailedPurchaseRestoresTheRow() {
        storeAnswers("handleProductDetails", product("amoled_themes", "€1.99"))
        val host = openShop().get()
        val buy = rows(host).single().findViewById<ThemeableButton>(R.id.buyButton)
        buy.performClick(); settle()

        assertTrue(FirebaseAnalytics.getInstance(host).events.any { it.name == "buy_clicked" && it.params.getString("sku_id") == "amoled_themes" })
        // No store knows the product here: the flow fails as a missing product.
        assertEquals(View.VISIBLE, buy.visibility)
        assertEquals(1f, buy.alpha)
        val prompt = host.findViewById<android.view.ViewGroup>(R.id.prompts_container)
        assertEquals("This product could not be found in the store.", prompt.findViewById<TextView>(R.id.message).text.toString())

        storeAnswers("onPurchasesResult", purchase("amoled_themes", 4))
        settle()
        assertEquals(host.getString(R.string.purchasePending), buy.text.toString())
        assertTrue(buy.isLocked)
    }

    @Test
    fun previewCyclesTheAmoledThemesAndLeavingRestoresTheThemeAndTheSelector() {
        storeAnswers("handleProductDetails", product("amoled_themes", "€1.99"))
        val host = openShop().get()
        val selector = host.findViewById<ThemeSelector2>(R.id.theme_selector)
        val before = selector.theme.name
        rows(host).single().findViewById<View>(R.id.previewButton).performClick(); settle()

        assertTrue(host.findViewById<View>(R.id.sudoku_board_view).isShown)
        assertFalse(selector.visibility == View.VISIBLE)
        val amoled = ThemeRepository.amoledThemes(host).map { it.name }
        val seen = LinkedHashSet<String>()
        repeat(40) { if (seen.size < 2) { Thread.sleep(20); settle(1); seen += selector.theme.name } }
        assertTrue(seen.filter { it in amoled }.size >= 2)

        host.onBackPressed()
        repeat(20) { Thread.sleep(20); settle(1) }
        assertEquals(before, selector.theme.name)
        assertEquals(View.VISIBLE, selector.visibility)
    }

    @Test
    fun theChosenThemeChangesTheAppAndIsKeptAcrossRestarts() {
        val first = openShop()
        val selector = first.get().findViewById<ThemeSelector2>(R.id.theme_selector)
        val index = selector.themeChoice.indexOfFirst { it.name != selector.theme.name }
        val chosen = selector.themeChoice[index].name
        selector.onThemeClicked(index)
        repeat(10) { Thread.sleep(20); settle(1) }
        assertEquals(chosen, first.get().findViewById<ThemeableButton>(R.id.restoreButton).theme.name)
        assertEquals(chosen, ThemePreferences.suggestedPackageName(app))

        first.pause().stop().destroy()
        assertEquals(chosen, openShop().get().findViewById<ThemeSelector2>(R.id.theme_selector).theme.name)
    }

    @Test
    fun owningRemoveAdsTurnsOffAds() {
        own("remove_ads")
        val host = openShop().get() as AdHostActivity
        host.loadAd(AdType.LONG_INTERSTITIAL, null)
        settle()
        assertFalse(host.isReady(AdType.LONG_INTERSTITIAL))
    }
}
