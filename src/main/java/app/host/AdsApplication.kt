/*
 * Base application that starts Firebase Remote Config, Analytics, billing and an optional app-open
 * ad manager, and starts the ads SDK only once the User Messaging Platform says ads may be
 * requested. onCreate calls setupAds early, which only works if consent was already given. An
 * activity then calls requestConsentThenLoad, which updates consent info, shows the form if
 * required, and calls setupAds again when the form closes. setupAds initializes the SDK on an IO
 * coroutine and switches to Main to run onAdsInitialized, which sets canRequestAds, loads the
 * first app-open ad and notifies adsReadyListener. The consent-flow flag and the set of active ad
 * types are copied into the app-open manager so it can hold back its ad while either is in force.
 */
package app.host

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import app.billing.PurchaseListener
import app.billing.PurchaseManager
import app.util.DurationUnitsKt.secondsToMillis
import ads.nativead.AppOpenAdManager
import adunits.AdUnitIds as AdConfig
import app.config.InitializationConfig
import adsdk.AdsSdk
import adstate.AdPrefs
import app.ads.model.AdType
import startup.LaunchTracker
import com.google.android.libraries.ads.mobile.sdk.common.RequestConfiguration
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

abstract class AdsApplication : Application() {

    companion object {
        private val TAG = AdsApplication::class.java.simpleName

        /**
         * Passed to the ads SDK as test device IDs through RequestConfiguration on each run of
         * setupAds that gets past its guard.
         */
        private val testDeviceHashes: List<String> = listOf(
            "85279D2C5EA708C9A85F6EA26A50F4C",
            "A93B814C14E5235A57FC6A384C543CC6",
            "100D6D793CD120C310EAD29D95E0FDFB",
            "52CF7E71ABEABC02F4E677C3ED2DE534",
            "7594022BBA68B0045D1F13D6D8EC7019",
            "05B2241B2CA0D4863CB61F53AA22431B",
            "CBD4EB26A9E609D8690D3AFF741F35AE"
        )

        fun getTestDeviceHashes(): List<String> = testDeviceHashes

        /**
         * Lets the Main coroutine launched in setupAds reach the private onAdsInitialized.
         */
        fun notifyAdsInitialized(app: AdsApplication) {
            app.onAdsInitialized()
        }
    }

    // Consent management
    private var consentFlowStarted = false
    /**
     * Set to true only by onAdsInitialized and never reset here. Once true, setupAds returns at
     * once and setActivity calls onAdsReady straight away.
     */
    private var canRequestAds = false
    /**
     * First assigned in setupAds, which onCreate calls, so isConsentRequired and
     * requestConsentThenLoad find it set afterwards.
     */
    private lateinit var consentInformation: ConsentInformation

    // Ad loading state
    private val loadingInProgress = AtomicBoolean(false)
    /**
     * A set, so adding the same type twice stores it once and a single remove clears it.
     */
    private val activeAdTypes = mutableSetOf<AdType>()

    /**
     * Null when the subclass returns no manager; every use is null-safe, so app-open behaviour
     * then simply drops out.
     */
    private var appOpenManager: AppOpenAdManager? = null
    var adsReadyListener: AdsReadyListener? = null

    // App Open ad control
    private var skipNextAppOpen = false

    // Analytics and Billing services
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var remoteConfig: FirebaseRemoteConfig
    lateinit var billingService: PurchaseManager

    // ========================================
    // Abstract members
    // ========================================
    abstract fun isDebugMode(): Boolean

    abstract fun getAppOpenAdUnitId(): String

    abstract fun createAdConfig(): AdConfig

    abstract fun createBillingService(): PurchaseManager

    abstract fun getAdTimeoutSeconds(): Float

    protected abstract fun getRemoteConfigDefaults(): Map<String, Any>

    protected abstract fun createAppOpenManager(): AppOpenAdManager?

    // ========================================
    // Initialization
    // ========================================

    private fun initFirebaseAnalytics() {
        FirebaseAnalytics.getInstance(this).also {
            firebaseAnalytics = it
        }
    }

    /**
     * FirebaseApp is initialized before getInstance, which needs the default app. The fetched
     * values are not activated here.
     */
    private fun initRemoteConfig() {
        FirebaseApp.initializeApp(this)

        remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder().apply {
            setFetchTimeoutInSeconds(3600)
        }

        remoteConfig.setConfigSettingsAsync(configSettings.build())
        remoteConfig.setDefaultsAsync(getRemoteConfigDefaults())
        remoteConfig.fetch()
    }

    private fun initBillingService() {
        billingService = createBillingService()
    }

    /**
     * The same object is registered both for activity callbacks and as a process lifecycle
     * observer, so it must implement both interfaces.
     */
    private fun initAppOpenManager() {
        createAppOpenManager()?.let {
            registerActivityLifecycleCallbacks(it)
            ProcessLifecycleOwner.get().lifecycle.addObserver(it)
            appOpenManager = it
        }
    }

    // The ad unit of each in-app ad type.
    val adUnitConfig: AdConfig by lazy { createAdConfig() }

    /**
     * The host activity hears when the ads SDK is ready; if it already is, at once, since the
     * SDK may finish starting before the activity exists, and a recreated activity needs it too.
     */
    fun setActivity(activity: AdHostActivity) {
        adsReadyListener = activity
        if (canRequestAds) activity.onAdsReady()
    }

    fun addPurchaseListener(listener: PurchaseListener?) {
        billingService.setListener(listener)
    }

    fun showConsentForm(activity: AdHostActivity, onComplete: (() -> Unit)?) {
        UserMessagingPlatform.showPrivacyOptionsForm(
            activity,
        ) { error ->
            onConsentFormResult(onComplete, error)
        }
    }

    /**
     * Does nothing while a consent flow is running or when billing reports the user as entitled.
     */
    fun requestConsentThenLoad(activity: AdHostActivity, onComplete: (() -> Unit)?) {
        if (consentFlowStarted || billingService.isEntitled()) {
            return
        }

        // Set before the async request, so repeat calls return early and the app-open manager is
        // blocked from showing during consent.
        setConsentFlowStarted(true)
        val consentRequestParameters = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()

        consentInformation.requestConsentInfoUpdate(
            activity,
            consentRequestParameters,
            { requestConsentForm(activity, onComplete) },
            { error -> onConsentFormError(error) }
        )
        // Runs straight after the request is issued and only proceeds if stored consent already
        // allows ads. Otherwise the form's dismissal callback retries it.
        setupAds(onComplete)
    }

    fun isCanRequestAds(): Boolean = canRequestAds

    fun isConsentRequired(): Boolean {
        return consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED
    }

    /**
     * Clears the flag so a later requestConsentThenLoad can try again. Ads are not set up on this
     * path.
     */
    private fun onConsentFormError(formError: FormError) {
        setConsentFlowStarted(false)
    }

    /**
     * Any form error is ignored. setupAds re-checks consentInformation.canRequestAds(), so ads
     * start only if consent now allows it.
     */
    private fun onConsentFormDismissed(formError: FormError?, onComplete: (() -> Unit)?) {
        setConsentFlowStarted(false)
        setupAds(onComplete)
    }

    private fun requestConsentForm(activity: AdHostActivity, onComplete: (() -> Unit)?) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { error ->
            handleConsentResult(onComplete, error)
        }
    }

    /**
     * Keeps the app-open manager's load permission in step with this flag.
     */
    private fun setCanRequestAds(value: Boolean) {
        canRequestAds = value
        appOpenManager?.setCanLoad(canRequestAds)
    }

    private fun setLoadingInProgress(value: Boolean) {
        loadingInProgress.set(value)
    }

    private fun isLoadingInProgress(): Boolean = loadingInProgress.get()

    private fun setConsentFlowStarted(value: Boolean) {
        consentFlowStarted = value
        appOpenManager?.setShowBlocked(consentFlowStarted)
    }

    /**
     * Returns without work when consent forbids ads, when ads are already ready, or when an init
     * is still running. For example, a second call while the IO coroutine runs sees
     * loadingInProgress and returns.
     */
    private fun setupAds(onComplete: (() -> Unit)? = null) {

        if (!this::consentInformation.isInitialized) {
            consentInformation = UserMessagingPlatform.getConsentInformation(this)
        }

        if (!consentInformation.canRequestAds() || canRequestAds || isLoadingInProgress()) {
            return
        }

        // Set before launching, so a call arriving during initialization is rejected by the guard
        // above.
        setLoadingInProgress(true)

        // Initialize the ads SDK in the background, then report back on the main thread
        CoroutineScope(Dispatchers.IO).launch {
            AdsSdk.initialize(
                this@AdsApplication,
                InitializationConfig.Builder(getAppOpenAdUnitId()).build()
            ) { }
            AdsSdk.setTimeoutSeconds(getAdTimeoutSeconds())
            AdsSdk.setDebugMode(isDebugMode())
            AdsSdk.setRequestConfiguration(
                RequestConfiguration.Builder()
                    .setTestDeviceIds(getTestDeviceHashes())
                    .build()
            )
            // The listener and onComplete run on the main thread.
            CoroutineScope(Dispatchers.Main).launch {
                notifyAdsInitialized(this@AdsApplication)
                onComplete?.invoke()
            }
        }
    }

    // ========================================
    // Ad callback handling
    // ========================================

    private fun handleConsentResult(onComplete: (() -> Unit)?, error: FormError?) {
        onConsentFormDismissed(error, onComplete)
    }

    private fun onConsentFormResult(onComplete: (() -> Unit)?, error: FormError?) {
        onConsentFormDismissed(error, onComplete)
    }

    /**
     * The loading flag is cleared in the same step that sets canRequestAds, so later setupAds
     * calls still return at the guard.
     */
    private fun onAdsInitialized() {
        setLoadingInProgress(false)
        setCanRequestAds(true)
        appOpenManager?.loadAd(null)
        adsReadyListener?.onAdsReady()
    }

    // ========================================
    // Ad Type Management
    // ========================================

    fun addActiveAdType(adType: AdType) {
        activeAdTypes.add(adType)
        // The manager is told it is in an ad break whenever at least one ad type is active.
        appOpenManager?.setInAdBreak(activeAdTypes.isNotEmpty())
    }

    fun removeActiveAdType(adType: AdType) {
        activeAdTypes.remove(adType)
        appOpenManager?.setInAdBreak(activeAdTypes.isNotEmpty())
    }

    // ========================================
    // App lifecycle
    // ========================================

    protected open fun pauseAppOpenAds() {
        // Pauses app-open ads for 30 seconds from now by storing the end time in AdPrefs.
        AdPrefs.setAppOpenPausedUntil(this, System.currentTimeMillis() + secondsToMillis(30L))
        skipNextAppOpen = true
    }

    override fun onCreate() {
        super.onCreate()
        // Runs before initFirebaseAnalytics because it calls FirebaseApp.initializeApp. setupAds
        // runs before the manager exists, but its Main callback is queued behind onCreate on the
        // main thread, so appOpenManager is set by the time it runs.
        initRemoteConfig()
        setupAds(null)
        initFirebaseAnalytics()
        initBillingService()
        initAppOpenManager()
        // Only a user who is not yet a returning user gets the pause. The launch is recorded
        // afterwards, so the next start counts as returning.
        if (LaunchTracker.isReturningUser(this).not()) {
            pauseAppOpenAds()
        }
        LaunchTracker.markLaunched(this)
        LaunchTracker.updateLastLaunch(this)
    }

    // ========================================
    // Public API
    // ========================================

    fun loadAppOpenAd(onAdLoaded: (() -> Unit)? = null) {
        // Without a manager the callback fires at once, so callers waiting on it still continue.
        appOpenManager?.loadAd(onAdLoaded) ?: onAdLoaded?.invoke()
    }

    fun isAdLoadedOfType(type: AdType): Boolean {
        return appOpenManager?.let {
            // True only when a manager exists, its ad type matches the request and it reports an
            // ad available.
            it.adType == type && it.isAdAvailable()
        } ?: false
    }
}
