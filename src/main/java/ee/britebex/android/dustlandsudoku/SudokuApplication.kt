package ee.britebex.android.dustlandsudoku

import adunits.AdUnitIds
import ads.nativead.AppOpenAdManager
import ads.nativead.SudokuAppOpenAdManager
import androidx.work.Configuration
import app.ads.model.AdType
import app.config.RemoteAdConfig
import app.host.AdsApplication
import app.billing.PurchaseManager
import app.billing.SudokuPurchaseManager
import storage.PuzzleStore

/**
 * The app: the ads, consent, analytics and billing set-up of [AdsApplication], and the puzzle
 * pool, which is filled in the background from the start.
 */
class SudokuApplication : AdsApplication(), Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
        // Generation is requested after super.onCreate, so the base set-up has already run.
        PuzzleStore.requestGeneration(this)
    }

    // WorkManager starts on demand with this configuration.
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    /**
     * Debug mode is always off here.
     */
    override fun isDebugMode(): Boolean = false

    // The ads SDK's application id (the SDK's sample id).
    override fun getAppOpenAdUnitId(): String = "ca-app-pub-3940256099942544~3347511713"

    // The SDK's sample ad units.
    override fun createAdConfig(): AdUnitIds = AdUnitIds(
        mapOf(
            AdType.LONG_INTERSTITIAL to "ca-app-pub-3940256099942544/1033173712",
            AdType.REWARDED to "ca-app-pub-3940256099942544/5224354917",
            AdType.REWARDED_INTERSTITIAL to "ca-app-pub-3940256099942544/5354046379",
            AdType.NATIVE to "ca-app-pub-3940256099942544/2247696110",
            AdType.APP_OPEN to "ca-app-pub-3940256099942544/9257395921"
        )
    )

    /**
     * SudokuPurchaseManager holds the AMOLED_THEMES product that MainActivity checks before
     * offering those themes.
     */
    override fun createBillingService(): PurchaseManager = SudokuPurchaseManager(this)

    /**
     * The ad timeout is one second.
     */
    override fun getAdTimeoutSeconds(): Float = 1f

    /**
     * The in-app defaults for the remote config keys come from RemoteAdConfig.
     */
    override fun getRemoteConfigDefaults(): Map<String, Any> = RemoteAdConfig.defaults

    // The app-open ads; AdsApplication makes the manager after billing and analytics, which it uses.
    override fun createAppOpenManager(): AppOpenAdManager? =
        SudokuAppOpenAdManager(this, billingService, adUnitConfig, firebaseAnalytics)
}
