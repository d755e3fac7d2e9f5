/*
 * Robolectric tests that start the app from its launcher and check the shop, the theme preview,
 * the theme selector and what owning each of the two products (amoled_themes, remove_ads) changes.
 * The store is played by calling PurchaseManager's own result callbacks through reflection with
 * hand-built ProductDetails and Purchase objects. Ownership is seeded before launch by writing
 * purchase-cache marks and then building a fresh SudokuPurchaseManager. The main looper's clock is
 * advanced by hand after each interaction. WorkManager is swapped before every test for one whose
 * executors drop all work.
 */
package app.leaderboard

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.MessageQueue
import android.view.View
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.ads.model.AdType
import app.host.AdHostActivity
import app.host.AdsApplication
import app.billing.FakeAndroidKeyStore
import app.billing.PurchaseManager
import app.billing.PurchaseManagerTest
import app.billing.SudokuPurchaseManager
import app.palette.ThemeRepository
import app.sudoku.solver.Difficulty
import app.unfinished.UnfinishedSudokuStorageTest.game
import app.util.SelectorPreferences
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.android.ump.ConsentInformation.ConsentStatus
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import ee.britebex.android.dustlandsudoku.R
import ee.britebex.android.dustlandsudoku.view.sudokuboard.SudokuBoardView
import ee.britebex.android.view.adview.TextAdView
import ee.britebex.android.view.button.ThemeableButton
import ee.britebex.android.view.text.TextView
import ee.britebex.android.view.themeselector.ThemeSelector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import progress.HintStore
import start.StartApp
import ui.theme.ThemePreferences
import storage.PuzzleStore
import java.time.Duration
import java.util.concurrent.Executor

/** The shop, the theme preview, the theme selector and the two products, from the launcher Activity and the main menu. */
@RunWith(RobolectricTestRunner::class)
class ThemeShopTest {

    /**
     * A getter, not a stored value, so each use reads the current application object.
     */
    private val app get() = RuntimeEnvironment.getApplication() as AdsApplication
    /**
     * Also a getter: once own() replaces app.billingService, every later storeAnswers call reaches
     * the new manager rather than the one built at startup.
     */
    private val billing: PurchaseManager get() = app.billingService

    /**
     * Moves the main looper's clock forward (two seconds by default) and runs every message that
     * falls due in that window, including delayed posts.
     */
    private fun settle(seconds: Long = 2) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Clicks the view and then settles, so work the click posts to the main thread has run before
     * the next assertion.
     */
    private fun Activity.tap(id: Int) { findViewById<View>(id).performClick(); settle() }

    private fun Activity.text(id: Int): String = findViewById<android.widget.TextView>(id).text.toString()

    @Before
    fun stopPoolFilling() {
        // The pool is filled by the tests alone: the generation asked for at start is cancelled.
        WorkManager.getInstance(app).cancelAllWork()
        // This executor drops every runnable it is given, so work enqueued after this point is
        // accepted but never runs.
        val idle = Executor { }
        // The replacement WorkManagerImpl uses the dropping executor both for its configuration
        // and its task executor, and becomes the instance that WorkManager.getInstance returns.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().setExecutor(idle).build(), WorkManagerTaskExecutor(idle)))
    }

    /** The app from its launcher, and the main menu's Shop button. */
    private fun openShop(): Activity = StartApp.launch().also { it.tap(R.id.shop_button) }

    /** The test's own marks: owned products in the purchase cache, read by a billing manager made after them. */
    private fun own(vararg skus: String) {
        // The fake keystore is installed before the marks are written and before the new manager
        // is built.
        FakeAndroidKeyStore.install()
        // The marks go in before the manager is constructed; a manager made earlier would not be
        // the one the next launch reads.
        skus.forEach { PurchaseManagerTest.markOwned(app, it, 0) }
        app.billingService = SudokuPurchaseManager(app)
    }

    /** Answers billing's callbacks as the store would: the products and the purchases it knows. */
    private fun storeAnswers(method: String, vararg items: Any) {
        // Takes the first declared method with that name, whatever its parameters, so each
        // callback name must be unique on PurchaseManager.
        val types = PurchaseManager::class.java.declaredMethods.first { it.name == method }
        types.isAccessible = true
        // The null receiver needs a static method; it gets the manager, a result with response
        // code 0 (OK in the Play Billing Library) and the items as one list.
        types.invoke(null, billing, BillingResult.newBuilder().setResponseCode(0).build(), items.toList())
    }

    /**
     * ProductDetails has no public builder, so its String constructor is opened and fed JSON;
     * formattedPrice is the text later seen on the buy button.
     */
    private fun product(id: String, price: String): ProductDetails =
        ProductDetails::class.java.getDeclaredConstructor(String::class.java).run {
            isAccessible = true
            newInstance("""{"productId":"$id","type":"inapp","title":"$id (Sudoku)","name":"$id","description":"About $id",
                "oneTimePurchaseOfferDetails":{"formattedPrice":"$price","priceAmountMicros":1990000,"priceCurrencyCode":"EUR"}}""")
        }

    /**
     * purchaseState is passed through as is; in these tests 0 makes a row read as purchased and 4
     * as pending.
     */
    private fun purchase(id: String, state: Int) =
        Purchase("""{"productId":"$id","purchaseState":$state,"purchaseToken":"t-$id","acknowledged":true}""", "")

    /**
     * The rows are itemsLayout's children in their on-screen order.
     */
    private fun rows(host: Activity): List<View> = host.findViewById<android.view.ViewGroup>(R.id.itemsLayout).let { l ->
        (0 until l.childCount).map { l.getChildAt(it) }
    }

    /**
     * Reads a private field, looked up on the class that declares it, which can be a superclass of
     * the object.
     */
    private fun field(type: Class<*>, name: String, of: Any): Any? = type.getDeclaredField(name).run { isAccessible = true; get(of) }

    private fun View.label(id: Int) = findViewById<android.widget.TextView>(id).text.toString()

    @Test
    fun withoutTheStoreTheShopSaysProductsAreUnavailableAndRestoreEndsWithTheRows() {
        val host = openShop()
        // No product details have reached the manager before the shop opens, so the shop shows
        // only the unavailable message.
        assertEquals(host.getString(R.string.productsUnavailable), host.text(R.id.message))
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.message).visibility)

        host.tap(R.id.restoreButton)
        // The loading indicator stays up from the restore tap until the store's answers are
        // delivered.
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.loading).visibility)
        // The end of the refresh (the products) reaches the shop through the host, as it stays open.
        storeAnswers("handleQueryPurchases", purchase("remove_ads", 0))
        // The details are delivered amoled_themes first, yet the rows below list remove_ads first,
        // so the shop orders rows itself.
        storeAnswers("handleProductDetails", product("amoled_themes", "€1.99"), product("remove_ads", "€2.99"))
        settle()

        assertEquals(View.INVISIBLE, host.findViewById<View>(R.id.loading).visibility)

        val rows = rows(host)
        assertEquals(listOf("remove_ads", "amoled_themes"), rows.map { it.label(R.id.itemTitle) })
        // remove_ads arrived with purchase state 0, so its button reads as purchased and is locked
        // against a second buy.
        assertEquals(host.getString(R.string.purchased), rows[0].label(R.id.buyButton))
        assertTrue(rows[0].findViewById<ThemeableButton>(R.id.buyButton).isLocked)
        // The formattedPrice from the product JSON is used unchanged in the buy label.
        assertEquals("Buy for €1.99", rows[1].label(R.id.buyButton))
        // Only the theme product can be previewed; the remove_ads row hides its preview button
        // entirely.
        assertEquals(View.GONE, rows[0].findViewById<View>(R.id.previewButton).visibility)
        assertEquals(View.VISIBLE, rows[1].findViewById<View>(R.id.previewButton).visibility)
    }

    @Test
    fun buyStartsTheBillingFlowAndAFailedPurchaseRestoresTheRow() {
        // Delivered before the shop opens, to the manager the shop will use, so the shop starts
        // with exactly one row.
        storeAnswers("handleProductDetails", product("amoled_themes", "€1.99"))
        val host = openShop()
        val buy = rows(host).single().findViewById<ThemeableButton>(R.id.buyButton)
        buy.performClick(); settle()

        // The click is logged to analytics under buy_clicked with the product id as sku_id.
        assertTrue(FirebaseAnalytics.getInstance(host).events.any { it.name == "buy_clicked" && it.params.getString("sku_id") == "amoled_themes" })
        // No store knows the product here: the flow fails as a missing product.
        assertEquals(View.VISIBLE, buy.visibility)
        // After the failure the button is shown again at full opacity.
        assertEquals(1f, buy.alpha)
        val prompt = host.findViewById<android.view.ViewGroup>(R.id.prompts_container)
        assertEquals("This product could not be found in the store.", prompt.findViewById<TextView>(R.id.message).text.toString())

        // A later purchase update with state 4 turns the same row into pending and locks it.
        storeAnswers("onPurchasesResult", purchase("amoled_themes", 4))
        settle()
        assertEquals(host.getString(R.string.purchasePending), buy.text.toString())
        assertTrue(buy.isLocked)
    }

    @Test
    fun previewCyclesTheAmoledThemesAndLeavingRestoresTheThemeAndTheSelector() {
        storeAnswers("handleProductDetails", product("amoled_themes", "€1.99"))
        val host = openShop()
        val selector = host.findViewById<ThemeSelector>(R.id.theme_selector)
        val before = selector.theme.name
        // Opening the preview replaces the shop with a board that shows the previewed theme.
        rows(host).single().findViewById<View>(R.id.previewButton).performClick(); settle()

        assertTrue(host.findViewById<View>(R.id.sudoku_board_view).isShown)
        // The selector is hidden while the preview runs.
        assertFalse(selector.visibility == View.VISIBLE)
        val amoled = ThemeRepository.amoledThemes(host).map { it.name }
        val seen = LinkedHashSet<String>()
        // Up to 200 rounds of a short real sleep plus one second of looper time, stopping once two
        // distinct theme names have been seen on the selector.
        repeat(200) { if (seen.size < 2) { Thread.sleep(20); settle(1); seen += selector.theme.name } }
        // At least two of the themes seen come from the amoled set, so the preview moves between
        // them.
        assertTrue(seen.filter { it in amoled }.size >= 2)

        // However often the preview comes back, one theme cycle runs: a single message waits.
        val preview = field(AdHostActivity::class.java, "currentScreen", host) as ThemePreviewScreen
        repeat(3) { preview.onResumeUi() }
        val handler = field(ThemePreviewScreen::class.java, "handler", preview) as Handler
        // Walks the main looper's pending messages through MessageQueue's private linked list
        // (mMessages, then each message's next) and counts those aimed at the preview's handler.
        var message = field(MessageQueue::class.java, "mMessages", handler.looper.queue) as Message?
        var waiting = 0
        while (message != null) { if (message.target == handler) waiting++; message = field(Message::class.java, "next", message) as Message? }
        assertEquals(1, waiting)

        // Back leaves the preview and returns to the previous screen.
        host.onBackPressed()
        // Waits, in the same sleep-and-advance rounds, until the selector's theme returns to the
        // one shown before the preview.
        repeat(200) { if (selector.theme.name != before) { Thread.sleep(20); settle(1) } }
        assertEquals(before, selector.theme.name)
        assertEquals(View.VISIBLE, selector.visibility)
    }

    @Test
    fun theChosenThemeChangesTheAppAndIsKeptAcrossRestarts() {
        val first = StartApp.launch()
        val selector = first.findViewById<ThemeSelector>(R.id.theme_selector)
        // Picks the first offered theme that differs from the current one, so the change is
        // visible.
        val index = selector.themeChoice.indexOfFirst { it.name != selector.theme.name }
        val chosen = selector.themeChoice[index].name
        selector.onThemeClicked(index)
        // Ten rounds of sleep and one second of looper time let the theme change finish.
        repeat(10) { Thread.sleep(20); settle(1) }
        // The main menu's shop button now carries the chosen theme.
        assertEquals(chosen, first.findViewById<ThemeableButton>(R.id.shop_button).theme.name)
        assertEquals(chosen, ThemePreferences.getThemeName(app))
        // A fresh launch reads the stored name back and shows it on the selector.
        assertEquals(chosen, StartApp.launch().findViewById<ThemeSelector>(R.id.theme_selector).theme.name)
    }

    @Test
    fun theAmoledThemesAreOfferedOnlyWhenOwned() {
        val amoled = ThemeRepository.amoledThemes(app).map { it.name }
        // Each call launches the app anew, so the list reflects ownership at the time of the call.
        fun offered() = StartApp.launch().findViewById<ThemeSelector>(R.id.theme_selector).themeChoice.map { it.name }
        assertTrue(offered().none { it in amoled })
        own("amoled_themes")
        // After ownership is seeded the selector offers every amoled theme, alongside the others.
        assertTrue(offered().containsAll(amoled))
    }

    @Test
    fun owningRemoveAdsTurnsOffAdsTheConsentFlowAndTheRemoveAdsHouseAdAndHintsNeedNoAd() {
        // Taken before ownership and launch, so any consent request made at startup would show up
        // in this object's status.
        val consent = UserMessagingPlatform.getConsentInformation(app)
        own("remove_ads")
        // With no free hints left, the only ways to a hint are an ad or ownership.
        HintStore.setRemainingHints(app, 0)
        // The stored EASY game has its first three cells empty; cell 0's solution digit is 5.
        PuzzleStore.store(game(Difficulty.EASY), Difficulty.EASY, app)
        SelectorPreferences.setSelection(R.string.selector_difficulty, 1, app)
        val host = StartApp.launch() as AdHostActivity

        // The status is still UNKNOWN after launch, so no consent request was made.
        assertEquals(ConsentStatus.UNKNOWN, consent.consentStatus)
        // The text ad slot shows something other than the remove-ads house ad.
        assertNotEquals(host.getString(R.string.remove_ads_text_ad_text), host.findViewById<TextAdView>(R.id.ad_view).text.toString())
        host.loadAd(AdType.REWARDED, null)
        settle()
        // A rewarded ad was asked for yet is not ready, so no ad is loaded for the owner.
        assertFalse(host.isReady(AdType.REWARDED))

        // No free hint is left: the hint gives the solution's digit with no rewarded ad (which would store new free hints).
        host.tap(R.id.main_start_game_button)
        val board = host.findViewById<SudokuBoardView>(R.id.sudoku_board_view)
        // Waits up to 100 rounds of a short sleep plus looper idling until the board has its game
        // state.
        repeat(100) { if (board.state == null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        host.tap(R.id.button_help)
        // The hint button keeps its plain hint label rather than an ad offer.
        assertEquals(host.getString(R.string.help_hint), host.text(R.id.hint_button))
        host.tap(R.id.hint_button)
        // The hint fills cell 0 with 5, the solution's digit there.
        assertEquals(5, board.state.getCell(0).value)
        // The hint count is unchanged at 0, so no reward added hints.
        assertEquals(0, HintStore.getRemainingHints(app))
    }
}
