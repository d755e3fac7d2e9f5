/*
 * Hosts one current screen at a time, a back stack of earlier screens, a queue of prompts layered
 * on top, and ad loaders for native and full-screen ads. onCreate binds the views, applies the
 * saved theme, registers the callbacks, restores any saved stack and starts the top screen. Every
 * screen change goes through transitionToScreen or transitionToFullScreenAd, which keep
 * transitioning set until the old screen's finish animation ends, and canNavigate rejects requests
 * in the meantime. showAd takes the loaded ad for a type and dispatches on its runtime class.
 * Full-screen ads pass through prepareAdShow, which blocks touch and fades the root out, and
 * return through finishAdAndContinue, which fades it back in before onPassed. Theme changes blend
 * on a worker thread toward targetTheme and stop early when a newer theme is requested.
 */
package app.host

import android.app.ActivityManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.window.OnBackInvokedDispatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import ads.nativead.BaseAdLoader
import ads.nativead.InterstitialAdLoader
import ads.nativead.NativeAdLoader
import ads.nativead.RewardedInterstitialAdLoader
import ads.nativead.RewardedAdLoader
import app.ads.model.AdCategory
import app.ads.model.AdState
import app.ads.model.AdType
import app.billing.Product
import app.billing.PurchaseError
import app.billing.PurchaseListener
import app.billing.PurchaseManager
import app.nativead.ui.NativeAdBanner
import app.nativead.ui.NativeAdListener
import app.network.NetworkStateCallback
import app.network.NetworkListener
import ui.theme.ThemePreferences
import app.store.ScreenArgs
import app.store.AdScreen
import app.theme.Theme
import app.theme.HostArgs
import app.util.applyInsetsPadding
import app.util.fadeIn
import app.util.fadeOut
import app.util.hideKeyboard
import app.util.postAfterLayout
import app.util.ColorUtilsKt.isDark
import app.util.AdAnalyticsKt.logAdDismissed
import app.util.AdAnalyticsKt.logAdFailedToShow
import app.util.AdAnalyticsKt.logAdShown
import app.util.ViewUtilsKt.runDelayed
import app.util.ColorUtilsKt.withZeroAlpha
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.common.AdSourceResponseInfo
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentCallback
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd
import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAd
import adsdk.AdsSdk
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ee.britebex.android.view.burgerbackbutton.BurgerBackButton
import ee.britebex.android.view.themeselector.ThemeSelector
import java.security.InvalidParameterException
import java.util.Stack
import kotlin.concurrent.thread
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.prompt.AbstractPrompt
import ui.skeleton.UiSkeletonArgs as PromptArgs
import app.about.AboutPrompt
import ee.britebex.android.dustlandsudoku.R

/**
 * Subclasses supply the ad types, the themes, the default screen and the application object, and
 * this class runs navigation, prompts, theming, ads and billing callbacks for them.
 */
abstract class AdHostActivity : AppCompatActivity(),
    BackStackController,
    PromptHost,
    AdController,
    ScreenHost,
    ConsentHost,
    PurchaseListener,
    NetworkListener,
    AdsReadyListener {

    /**
     * Both containers are bound in bindViews. promptsContainer is also passed to prompts through
     * createPromptArgs.
     */
    protected lateinit var activityContainer: FrameLayout
    protected lateinit var promptsContainer: FrameLayout

    /**
     * Assigned only by setTheme, first during applyInitialTheme in onCreate, so reading it earlier
     * throws. During a theme animation it holds each blended step, and snapshot() of it is the
     * start point of the next animation.
     */
    protected lateinit var currentTheme: Theme

    /**
     * When false, the navigation button always has back style and is hidden while the stack is
     * empty. When true, it shows the burger style on an empty stack, and a click then goes to the
     * screen's onBackClicked instead of back handling.
     */
    protected open val isBackButtonEnabled: Boolean = false

    /**
     * Nullable so that every use can skip the selector when findViewById finds no such view in the
     * layout.
     */
    private var themeSelector: ThemeSelector? = null
    private lateinit var rootView: View
    private lateinit var insetContainer: View

    /**
     * Set first in onCreate. Every delegating getter below reads it, so none of them may run
     * before initApplication.
     */
    private lateinit var application: AdsApplication

    private lateinit var navigationButton: BurgerBackButton

    /**
     * The last element is the topmost prompt. Detached prompts are pruned only in
     * removeDonePrompts, on back presses, so theme and inset updates can still reach them until
     * then.
     */
    private val promptQueue = ArrayDeque<AbstractPrompt>()
    /**
     * Holds the screens to return to, with the most recent on top. The current screen is never in
     * it, except in saveNavigationStack's output.
     */
    private val navigationStack = Stack<AdScreen>()

    private var currentScreen: AdScreen? = null
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * Holds the most recently requested theme. A running runThemeAnimation compares against it on
     * each step and stops as soon as another request replaces it.
     */
    private var targetTheme = Theme()
    private var themeInitialized = false
    /**
     * Mirrors FLAG_NOT_TOUCHABLE. Back presses are not blocked by that window flag, so
     * handleBackPress checks this field instead.
     */
    private var inputBlocked = false
    /**
     * Set by both transition methods and cleared in their finish callbacks. showPrompt and
     * canNavigate read it.
     */
    private var transitioning = false
    /**
     * True from showPrompt until the prompt's start animation ends. Navigation is refused
     * meanwhile.
     */
    private var promptShowing = false

    /**
     * Stays empty until onAdsReady calls createAdManagers. Until then showAd continues through
     * onPassed, isReady returns false, and loadAd only calls onComplete for non-app-open types.
     */
    private var adManagers: Map<AdType, BaseAdLoader<*>> = emptyMap()

    /**
     * Replaced by each dispatch in setupInsets. getSystemInsets reads from it.
     */
    private var windowInsets = WindowInsetsCompat(null)

    protected val adTimeoutSeconds get() = application.getAdTimeoutSeconds()

    protected val isAdsDebugMode get() = application.isDebugMode()

    protected val billingService: PurchaseManager get() = application.billingService

    protected val analytics: FirebaseAnalytics get() = application.firebaseAnalytics

    protected val remoteConfig: FirebaseRemoteConfig get() = application.remoteConfig

    override fun isConsentRequired(): Boolean = application.isConsentRequired()

    override fun getBackStack(): Stack<AdScreen> = navigationStack

    /**
     * Used by defaultThemeOrSaved only when no available theme matches the saved name.
     */
    protected open val defaultTheme: Theme? get() = null

    protected abstract val adTypes: Iterable<AdType>

    abstract val availableThemes: List<Theme>

    abstract val themeChoices: List<Theme>

    abstract val promptId: String

    abstract fun setupAdsFlow()

    protected abstract fun createApplication(): AdsApplication

    abstract fun createDefaultScreen(): AdScreen

    abstract fun createHostArgs(): HostArgs

    companion object {
        private val TAG: String = AdHostActivity::class.java.simpleName
    }

    /**
     * The when covers each category. APP_OPEN throws because app-open ads are loaded through the
     * application instead, and createAdManagers filters that category out before calling this.
     */
    private fun createAdManager(adType: AdType, adUnitId: String): BaseAdLoader<*> {
        return when (adType.category) {
            AdCategory.NATIVE_ADVANCED -> NativeAdLoader(adUnitId, adType, analytics, this)

            AdCategory.INTERSTITIAL -> InterstitialAdLoader(adUnitId, adType, analytics, this)

            AdCategory.APP_OPEN -> {
                throw IllegalArgumentException("Cannot create an in app ad manager for an app open ad.")
            }

            AdCategory.REWARDED -> RewardedAdLoader(adUnitId, adType, analytics, this)

            AdCategory.REWARDED_INTERSTITIAL -> RewardedInterstitialAdLoader(adUnitId, adType, analytics, this)
        }
    }

    /**
     * Only networks with the internet capability are watched. NetworkStateCallback reports to this
     * activity as its NetworkListener. The callback is kept so onDestroy can unregister it.
     */
    private fun registerNetworkCallback() {
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        val callback = NetworkStateCallback(this)
        connectivityManager().registerNetworkCallback(request, callback)
        networkCallback = callback
    }

    /**
     * Must run after bindViews, because setTheme reaches applyThemeToUi, which touches the
     * navigation button and rootView. On the UI thread in onCreate, runOnUiThread runs that work
     * at once.
     */
    private fun applyInitialTheme() {
        val theme = defaultThemeOrSaved()
        setTheme(theme)
        applyTaskDescription(theme)
        themeInitialized = true
    }

    /**
     * Choosing a theme in the selector starts an animated switch through switchTheme, which also
     * saves the choice.
     */
    private fun setupThemeSelector() {
        themeSelector = findViewById(R.id.theme_selector)
        refreshThemeSelector()
        themeSelector?.setOnThemeSelectedListener { theme -> switchTheme(theme) }
    }

    private fun isNotTransitioning() = !transitioning

    private fun canNavigate(): Boolean {
        return !transitioning && !promptShowing
    }

    /**
     * Each view is required by the layout except the theme selector. The navigation button's click
     * handling is wired here.
     */
    private fun bindViews() {
        rootView = findViewById(R.id.root_view)
        insetContainer = findViewById(R.id.inset_container)
        activityContainer = findViewById(R.id.activity_container)
        promptsContainer = findViewById(R.id.prompts_container)
        navigationButton = findViewById<BurgerBackButton>(R.id.navigation_button).apply {
            setOnClickListener(::onNavigationClicked)
        }
    }

    /**
     * Fades the root view to full opacity over 300 ms and runs onFinished when the fade ends. It
     * is the counterpart of fadeOutRootView used around full-screen ads.
     */
    private fun fadeInRootView(onFinished: (() -> Unit)?) {
        rootView
            .animate()
            .setDuration(300)
            .alpha(1f)
            .setStartDelay(0)
            .withEndAction(onFinished?.let { Runnable { it() } })
            .start()
    }

    /**
     * The button's current style decides the action. Back style behaves like the system back key,
     * while the burger style lets the screen handle the click.
     */
    private fun onNavigationClicked(v: View) {
        if (navigationButton.isBackButton) {
            handleBackPress()
        } else {
            currentScreen?.onBackClicked()
        }
    }

    private fun showAboutPrompt() {
        showPrompt(
            AboutPrompt(
                promptId,
                ScreenArgs(
                    createHostArgs(),
                    createPromptArgs()
                ),
                currentTheme,
            )
        )
    }

    /**
     * The event callback is attached before show, so shown, dismissed and failed events reach
     * onAdShown, onAdDismissed and onAdFailedToShow. The show itself is deferred by prepareAdShow.
     */
    private fun showInterstitial(
        type: AdType,
        ad: InterstitialAd,
        screenId: String?,
        onPassed: () -> Unit,
        onShown: (() -> Unit)?
    ) {
        if (type.category != AdCategory.INTERSTITIAL) throw IllegalArgumentException("'$type' is not an interstitial.")

        ad.setImmersiveMode(true)
        ad.adEventCallback = createInterstitialCallback(type, ad.getInterstitialAdInfo(), screenId, onPassed, onShown)

        prepareAdShow(type) {
            ad.show(this)
        }
    }

    private fun logEvent(name: String, params: Bundle) {
        analytics.logEvent(name, params)
    }

    private fun logAppClosed() {
        logEvent("app_closed", Bundle())
    }

    /**
     * Unlike the full-screen ads, a native ad is shown as an in-activity screen. The banner takes
     * the current screen's args and theme and replaces that screen through transitionToScreen.
     * Closing it logs the time since it was shown, clears and requests the next ad of the type,
     * then calls onPassed. It throws when no screen is current.
     */
    private fun showNativeAd(
        type: AdType,
        ad: NativeAd,
        screenId: String?,
        onPassed: () -> Unit,
        onShown: (() -> Unit)?
    ) {
        if (type.category != AdCategory.NATIVE_ADVANCED) throw IllegalArgumentException("'$type' is not a native ad.")

        val screen = currentScreen ?: throw IllegalStateException("No active activity.")

        val adInfo = ad.getNativeAdInfo()
        val adBanner = NativeAdBanner(
            ad,
            object : NativeAdListener {
                override fun onClose() {
                    val elapsed = AdState.elapsedSinceShown(this@AdHostActivity, type)
                    logAdDismissed(analytics, type, adInfo, elapsed)
                    application.removeActiveAdType(type)
                    resetAd(type)
                    loadAd(type, null)
                    onPassed()
                }

                override fun onShow() {
                    AdState.markShown(this@AdHostActivity, type)
                    logAdShown(analytics, type, adInfo, screenId)
                    onShown?.invoke()
                }
            },
            screen.args,
            screen.theme
        )

        application.addActiveAdType(type)
        transitionToScreen(screen, adBanner)
    }

    private fun logAppOpened() {
        logEvent("app_opened", Bundle())
    }

    /**
     * Same path as showInterstitial, plus a reward callback. A reward amount of zero or less skips
     * onReward, but onPassed still runs when the ad is dismissed.
     */
    private fun showRewardedAd(
        type: AdType,
        ad: RewardedAd,
        screenId: String?,
        onPassed: () -> Unit,
        onReward: () -> Unit,
        onShown: (() -> Unit)?
    ) {
        if (type.category != AdCategory.REWARDED) throw IllegalArgumentException("'$type' is not a rewarded ad.")

        ad.setImmersiveMode(true)
        ad.adEventCallback = createRewardedCallback(type, ad.getRewardedAdInfo(), screenId, onPassed, onShown)

        prepareAdShow(type) {
            ad.show(this) { reward ->
                if (reward.amount <= 0) return@show
                onReward()
            }
        }
    }

    private fun logAppPaused() {
        logEvent("app_paused", Bundle())
    }

    private fun logThemeChanged(name: String) {
        logEvent("theme_changed", Bundle().apply {
            putString("theme_name", name)
        })
    }

    /**
     * Returns early when already invisible. The fade is posted until after layout.
     */
    private fun hideNavigationButton() {
        if (navigationButton.visibility == View.INVISIBLE) return
        navigationButton.postAfterLayout { fadeOutButton(navigationButton) }
    }

    /**
     * Unlike navigateToNativeAd, this does not check whether an ad is loaded. With none loaded,
     * showAd calls onPassed at once, and the target screen starts right after the old one
     * finishes.
     */
    private fun navigateToInterstitial(type: AdType, screen: AdScreen, onShown: (() -> Unit)?, screenId: String?, addToStack: Boolean) {
        if (type.category != AdCategory.INTERSTITIAL) throw IllegalArgumentException("'$type' is not a full screen ad.")
        if (!canNavigate()) return

        val current = currentScreen ?: return
        if (addToStack) {
            navigationStack.add(current)
        }

        transitionToFullScreenAd(type, current, screen, screenId, onShown)
    }

    private fun showRewardedInterstitial(
        type: AdType,
        ad: RewardedInterstitialAd,
        screenId: String?,
        onPassed: () -> Unit,
        onReward: () -> Unit,
        onShown: (() -> Unit)?
    ) {
        if (type.category != AdCategory.REWARDED_INTERSTITIAL) throw IllegalArgumentException("'$type' is not a rewarded interstitial.")

        ad.setImmersiveMode(true)
        ad.adEventCallback = createRewardedInterstitialCallback(type, ad.getRewardedInterstitialAdInfo(), screenId, onPassed, onShown)

        prepareAdShow(type) {
            ad.show(this) { reward ->
                if (reward.amount <= 0) return@show
                onReward()
            }
        }
    }

    /**
     * Resets translation and opacity first, so a fade-in that is cut short still fades out from
     * full opacity. The button ends INVISIBLE, which keeps its layout space.
     */
    private fun fadeOutButton(button: BurgerBackButton) {
        button.clearAnimation()
        button.translationY = 0f
        button.alpha = 1f

        button
            .animate()
            .setInterpolator(LinearInterpolator())
            .alpha(0f)
            .withEndAction { hideButton(button) }
            .start()
    }

    /**
     * Ready check and skip check come before canNavigate, so the fallback navigateTo applies its
     * own canNavigate check.
     */
    private fun navigateToNativeAd(type: AdType, screen: AdScreen, onShown: (() -> Unit)?, screenId: String?, addToStack: Boolean) {
        if (type.category != AdCategory.NATIVE_ADVANCED) throw IllegalArgumentException("'$type' is not a native ad.")

        // Without an ad of this type ready to show, or with ads skipped, this falls back to a plain navigation with no ad.
        if (!isReady(type) || shouldSkipAds()) {
            navigateTo(screen, addToStack)
            return
        }

        if (!canNavigate()) return

        // The current screen is pushed before the ad and the target screen after it. The native ad
        // banner itself becomes the current screen through transitionToScreen.
        if (addToStack) {
            currentScreen?.let { navigationStack.add(it) }
        }

        showAd(type, {}, screenId, onShown, null)

        navigationStack.add(screen)
    }

    private fun hideButton(button: BurgerBackButton) {
        button.visibility = View.INVISIBLE
    }

    private fun showNavigationButton() {
        if (navigationButton.visibility == View.VISIBLE) return
        navigationButton.postAfterLayout { fadeInButton(navigationButton) }
    }

    /**
     * Called when a full-screen ad is dismissed. It logs how long the ad was on screen, using the
     * time stored by AdState.markShown in onAdShown.
     */
    private fun onAdDismissed(
        type: AdType,
        adInfo: AdSourceResponseInfo,
        onPassed: () -> Unit,
    ) {
        val elapsed = AdState.elapsedSinceShown(this, type)
        logAdDismissed(analytics, type, adInfo, elapsed)
        finishAdAndContinue(type, onPassed)
    }

    private fun startScreen(screen: AdScreen) {
        // This is only valid while no screen is current. It is called once from onCreate; later
        // changes go through transitionToScreen.
        if (currentScreen != null) throw InvalidParameterException("Cannot start activity. Activity already present.")
        currentScreen = screen
        screen.start(null, 600)
    }

    /**
     * Starts from alpha 0 and also animates translationY back to 0, so the button appears in place
     * even after an offset.
     */
    private fun fadeInButton(button: BurgerBackButton) {
        button.clearAnimation()
        button.alpha = 0f
        button.visibility = View.VISIBLE

        button
            .animate()
            .setInterpolator(DecelerateInterpolator())
            .alpha(1f)
            .translationY(0f)
            .start()
    }

    /**
     * A failed show continues exactly like a dismissal, so the fade-in, touch unblocking and
     * onPassed still happen.
     */
    private fun onAdFailedToShow(
        type: AdType,
        error: FullScreenContentError,
        onPassed: () -> Unit,
    ) {
        logAdFailedToShow(analytics, type, error)
        finishAdAndContinue(type, onPassed)
    }

    /**
     * Takes the top of a restored stack or, with none, the default screen. updateNavigationButton
     * runs while currentScreen is still null, so the button's state then depends only on the stack
     * and isBackButtonEnabled.
     */
    private fun openNextScreen() {
        val screen = if (!navigationStack.isEmpty()) {
            navigationStack.pop()
        } else {
            createDefaultScreen()
        }

        updateNavigationButton()
        startScreen(screen)
    }

    /**
     * Each change gets its own thread. An earlier thread ends on its next check once targetTheme
     * no longer matches its target.
     */
    private fun animateThemeChange(lastTheme: Theme, newTheme: Theme, onFinished: (() -> Unit)?) {
        Thread {
            runThemeAnimation(lastTheme, newTheme, onFinished)
        }.start()
    }

    /**
     * Clears the shown ad and requests the next one right away, so a new ad loads while this one
     * is on screen. Touch is re-enabled here because prepareAdShow blocked it.
     */
    private fun onAdShown(
        type: AdType,
        adInfo: AdSourceResponseInfo,
        screenId: String?,
        onShown: (() -> Unit)?,
    ) {
        AdState.markShown(this, type)
        logAdShown(analytics, type, adInfo, screenId)
        resetAd(type)
        loadAd(type, null)
        enableTouch()
        onShown?.invoke()
    }

    /**
     * The navigation button decision uses the stack as it stands at call time. For example, with
     * isBackButtonEnabled false and an empty stack the button is hidden. With it true and a
     * non-empty stack, the button is shown and animates to back style.
     */
    private fun transitionToScreen(from: AdScreen, to: AdScreen) {
        // While transitioning is true, canNavigate and showPrompt reject new requests. It is
        // cleared only when the dismiss animation of the old screen ends, and currentScreen is
        // swapped at the same moment.
        transitioning = true

        themeSelector?.collapseImmediately()

        // The incoming screen takes the outgoing screen's theme, which may be a mid-animation
        // blend, so the two match during the swap.
        to.setTheme(from.theme)

        if (!to.showsNavigationButton) {
            hideNavigationButton()
        } else if (!isBackButtonEnabled) {
            if (navigationStack.isEmpty()) {
                hideNavigationButton()
            } else {
                showNavigationButton()
            }
        } else {
            showNavigationButton()
            navigationButton.setIsBackButtonWithAnimation(!navigationStack.isEmpty())
        }

        from.finish(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                currentScreen = to
                transitioning = false
                to.start(null, to.transitionDuration)
            }

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationStart(animation: Animation) {}
        }, from.transitionDuration)
    }

    /**
     * Runs on a worker thread and spins on uptimeMillis, applying a blend at most every 8 ms for
     * 750 ms. Because tM starts at 0, the first pass always applies. The progress at 375 ms is 1 -
     * (1 - 0.5)^(2 * 1.3), about 0.835, since the interpolator eases out. applyTheme calls
     * setTheme, which posts the UI work.
     */
    private fun runThemeAnimation(
        from: Theme,
        to: Theme,
        onFinished: (() -> Unit)?
    ) {
        val t0 = SystemClock.uptimeMillis()
        val interpolator = DecelerateInterpolator(1.3f)
        var tM = 0L
        var t: Long
        do {
            t = SystemClock.uptimeMillis()
            // Limits theme updates to one every 8 ms
            if (t - tM >= 8) {
                val progress = interpolator.getInterpolation((t - t0) / 750f)
                if (progress > 1) break
                applyTheme(from.blend(to, progress))
                tM = t
            }
        } while (targetTheme.matches(to) && t < t0 + 750)
        // Snaps to the exact target and calls onFinished only if the change was not replaced. A
        // replaced change never calls its onFinished.
        if (targetTheme.matches(to)) {
            runOnUiThread {
                applyTheme(to)
                onFinished?.invoke()
            }
        }
    }

    /**
     * Only the topmost prompt is considered, and only when it is attached and cancelable. A
     * visible prompt that cannot be cancelled lets the back press reach the screen. A finishing
     * screen ignores it.
     */
    private fun handleBackPress() {
        if (inputBlocked) return

        removeDonePrompts()

        val visiblePrompt = promptQueue.lastOrNull()
        val screen = currentScreen

        if (visiblePrompt != null && !visiblePrompt.isDetached && visiblePrompt.isCancelable) {
            visiblePrompt.dismissWithAnimation(null)
            return
        }
        if (screen != null && !screen.isFinishing) {
            screen.onBackPressed()
        }
    }

    /**
     * Unlike transitionToScreen, this leaves the navigation button alone; finishAdAndContinue
     * updates it later. The target becomes current when the old screen finishes but starts only
     * from onPassed. transitioning is already false while the ad shows, and prepareAdShow blocks
     * touch instead.
     */
    private fun transitionToFullScreenAd(type: AdType, from: AdScreen, to: AdScreen, screenId: String?, onShown: (() -> Unit)?) {
        transitioning = true

        themeSelector?.collapseImmediately()

        to.setTheme(from.theme)

        from.finish(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                currentScreen = to
                transitioning = false
                showAd(type, { to.start(null, to.transitionDuration) }, screenId, onShown, null)
            }

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationStart(animation: Animation) {}
        }, from.transitionDuration)
    }

    // Waits up to five seconds for billing to become ready before refreshing purchases
    private fun refreshPurchasesWhenReady() {
        // Blocks its thread, so onNetworkAvailable runs it on a worker thread. In the worst case
        // it takes five checks and five one-second sleeps.
        repeat(5) {
            if (billingService.isReady) {
                billingService.queryInAppPurchases()
                return
            }
            Thread.sleep(1000L)
        }
    }

    /**
     * The three callback factories route the same three events to the same shared handlers.
     */
    private fun createInterstitialCallback(
        type: AdType,
        adInfo: AdSourceResponseInfo,
        screenId: String?,
        onPassed: () -> Unit,
        onShown: (() -> Unit)?
    ): FullScreenContentCallback {
        return object : FullScreenContentCallback {
            override fun onAdDismissed() {
                onAdDismissed(type, adInfo, onPassed)
            }

            override fun onAdShown() {
                onAdShown(type, adInfo, screenId, onShown)
            }

            override fun onAdFailedToShow(fullScreenContentError: FullScreenContentError) {
                onAdFailedToShow(type, fullScreenContentError, onPassed)
            }
        }
    }

    /**
     * Keeps touch blocked through the return path. After 600 ms it updates the button and fades
     * the root in over 300 ms. Only then is the type marked inactive, touch enabled and onPassed
     * called, about 900 ms after the ad closes. The coroutine belongs to lifecycleScope, which is
     * cancelled when the activity is destroyed.
     */
    private fun finishAdAndContinue(
        type: AdType,
        onPassed: () -> Unit,
    ) {
        disableTouch()
        AdState.setBusy(this, false)
        lifecycleScope.launch {
            delay(600L)
            updateNavigationButton()
            fadeInRootView {
                application.removeActiveAdType(type)
                enableTouch()
                onPassed()
            }
        }
    }

    /**
     * Pushes the application's timeout and debug settings into the SDK just before each
     * full-screen show.
     */
    private fun applyAdSettings() {
        AdsSdk.setTimeoutSeconds(adTimeoutSeconds)
        AdsSdk.setDebugMode(isAdsDebugMode)
    }

    private fun createRewardedCallback(
        type: AdType,
        adInfo: AdSourceResponseInfo,
        screenId: String?,
        onPassed: () -> Unit,
        onShown: (() -> Unit)?
    ): FullScreenContentCallback {
        return object : FullScreenContentCallback {
            override fun onAdDismissed() {
                onAdDismissed(type, adInfo, onPassed)
            }

            override fun onAdShown() {
                onAdShown(type, adInfo, screenId, onShown)
            }

            override fun onAdFailedToShow(fullScreenContentError: FullScreenContentError) {
                onAdFailedToShow(type, fullScreenContentError, onPassed)
            }
        }
    }

    private fun createRewardedInterstitialCallback(
        type: AdType,
        adInfo: AdSourceResponseInfo,
        screenId: String?,
        onPassed: () -> Unit,
        onShown: (() -> Unit)?
    ): FullScreenContentCallback {
        return object : FullScreenContentCallback {
            override fun onAdDismissed() {
                onAdDismissed(type, adInfo, onPassed)
            }

            override fun onAdShown() {
                onAdShown(type, adInfo, screenId, onShown)
            }

            override fun onAdFailedToShow(fullScreenContentError: FullScreenContentError) {
                onAdFailedToShow(type, fullScreenContentError, onPassed)
            }
        }
    }

    /**
     * Returns early when nothing is registered and clears the field afterwards, so a second call
     * does nothing.
     */
    private fun unregisterNetworkCallback() {
        val callback = networkCallback ?: return
        connectivityManager().unregisterNetworkCallback(callback)
        networkCallback = null
    }

    /**
     * The task description is skipped for themes flagged as transitional, so the recents color
     * changes only when such a flag is off.
     */
    private fun applyTheme(theme: Theme) {
        setTheme(theme)
        if (!theme.isTransitional) {
            applyTaskDescription(theme)
        }
    }

    /**
     * The 300 ms fade ends well inside prepareAdShow's 600 ms wait, so the root is hidden when the
     * ad appears.
     */
    private fun fadeOutRootView() {
        rootView
            .animate()
            .setDuration(300)
            .setStartDelay(0)
            .alpha(0f)
            .start()
    }

    /**
     * The save and the log run only if the animation is not replaced. By then currentTheme has
     * been set to the target, so its name is the chosen one.
     */
    private fun switchTheme(theme: Theme) {
        targetTheme = theme
        animateThemeChange(currentTheme.snapshot(), targetTheme) {
            ThemePreferences.setThemeName(this, currentTheme.name)
            logThemeChanged(currentTheme.name)
        }
    }

    private fun removeDonePrompts() {
        promptQueue.removeAll { it.isDetached }
    }

    /**
     * Marks the type active, applies SDK settings, blocks touch and fades the root out. The ad is
     * shown 600 ms later.
     */
    private fun prepareAdShow(
        type: AdType,
        showAd: () -> Unit,
    ) {
        application.addActiveAdType(type)
        applyAdSettings()
        disableTouch()
        fadeOutRootView()
        runDelayed(600L) {
            showAd()
        }
    }

    /**
     * The activity fills several host roles in the argument list. The order must match the
     * PromptArgs constructor.
     */
    protected fun createPromptArgs(): PromptArgs {
        return PromptArgs(
            promptsContainer,
            this,
            this,
            this,
            analytics,
            this,
            billingService,
            remoteConfig,
            lifecycleScope,
        )
    }

    private fun restoreNavigationStack(savedInstanceState: Bundle?) {
        // Returns early when there is no saved state, for example on a fresh launch.
        val state = savedInstanceState?.getBundle("clean_navigation_stack") ?: return

        // Entries for which restoreScreen returns null, which is the default, are dropped. An
        // empty result leaves the stack empty and openNextScreen creates the default screen.
        state.getStringArray("navigation_order")
            ?.mapNotNull { screenName ->
                restoreScreen(screenName, state.getBundle(screenName))
            }
            ?.let(navigationStack::addAll)
    }

    /**
     * Back style is set unless the back button is enabled and the stack is empty. For example,
     * with isBackButtonEnabled true and an empty stack, the button turns burger style and stays
     * visible if the screen shows it. Unlike the fades, this sets visibility and alpha at once.
     */
    private fun updateNavigationButton() {
        navigationButton.setBackButton(!isBackButtonEnabled || !navigationStack.isEmpty())

        val screen = currentScreen

        if ((screen != null && !screen.showsNavigationButton) || (!isBackButtonEnabled && navigationStack.isEmpty())) {
            navigationButton.visibility = View.INVISIBLE
        } else {
            navigationButton.visibility = View.VISIBLE
            navigationButton.alpha = 1f
        }
    }

    /**
     * With no saved theme name, the selector gets an empty active name.
     */
    private fun refreshThemeSelector() {
        val selector = themeSelector ?: return
        selector.setThemeChoice(themeChoices)
        selector.setActiveThemeName(ThemePreferences.getThemeName(this) ?: "")
    }

    /**
     * Clears the loaded ad on each manager. It runs before managers are rebuilt and on destroy.
     */
    private fun resetAdManagers() {
        adManagers.forEach { (_, adManager) ->
            adManager.clearLoadedAd()
        }
    }

    /**
     * "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
     */
    private fun connectivityManager(): ConnectivityManager {
        return getSystemService("connectivity") as ConnectivityManager
    }

    private fun saveNavigationStack(outState: Bundle) {
        val entries = ArrayList<Pair<String, Bundle?>>()
        // The stack is written bottom to top, with the current screen last. On restore the entries
        // are pushed in the same order, so openNextScreen pops the screen that was current.
        // Bundles are keyed by class name, so two entries of the same class share the last saved
        // bundle.
        navigationStack.forEach { entries.add(it.javaClass.name to it.argumentsBundle) }
        currentScreen?.let { entries.add(it.javaClass.name to it.argumentsBundle) }

        val state = Bundle()
        state.putStringArray("navigation_order", entries.map { it.first }.toTypedArray())
        entries.forEach { (name, bundle) -> state.putBundle(name, bundle) }
        outState.putBundle("clean_navigation_stack", state)
    }

    /**
     * Colors the parent as well, and assumes that parent is a View.
     */
    private fun applyBackgroundColor(theme: Theme) {
        rootView.setBackgroundColor(theme.color)

        (rootView.parent as View).setBackgroundColor(theme.color)
    }

    /**
     * On R and later, the mask limits the change to the light navigation flag. From O to Q, the
     * deprecated flag bits are set or cleared. Below O nothing changes, since that flag first
     * appeared in API 26.
     */
    private fun setLightNavigationBar(isLight: Boolean) {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                window.decorView.windowInsetsController?.setSystemBarsAppearance(
                    if (isLight) WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS else 0,
                    WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                )
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> @Suppress("DEPRECATION") {
                val flags = window.decorView.systemUiVisibility
                window.decorView.systemUiVisibility = if (isLight) {
                    flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                } else {
                    flags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                }
            }
        }
    }

    /**
     * Contrast enforcement is turned off on Q and later. Below Q the bar color is set from
     * withZeroAlpha of the theme color. A theme color that isDark rejects gets light bars, meaning
     * dark icons.
     */
    private fun applyNavigationBarColor(theme: Theme) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            window.navigationBarColor = withZeroAlpha(theme.color)
        }

        applySystemBarStyle(!isDark(theme.color))
    }

    /**
     * Order is saved name, then defaultTheme, then the first available theme. first() throws if
     * availableThemes is empty.
     */
    private fun defaultThemeOrSaved(): Theme {
        val savedName = ThemePreferences.getThemeName(this)
        val themes = availableThemes
        return themes.firstOrNull { it.name == savedName } ?: defaultTheme ?: themes.first()
    }

    private fun applySystemBarStyle(isLight: Boolean) {
        setLightStatusBar(isLight)
        setLightNavigationBar(isLight)
    }

    /**
     * This and shouldSkipAds are exact negations: ads need the application to allow requests and
     * the user not to be entitled.
     */
    private fun canShowAd(): Boolean {
        return !billingService.isEntitled &&
                application.isCanRequestAds()
    }

    /**
     * Same split as setLightNavigationBar, except that every version below R takes the flag path.
     */
    private fun setLightStatusBar(isLight: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.decorView.windowInsetsController?.setSystemBarsAppearance(
                if (isLight) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
            return
        }
        @Suppress("DEPRECATION")
        val flags = window.decorView.systemUiVisibility
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = if (isLight) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    private fun shouldSkipAds(): Boolean {
        return !application.isCanRequestAds() || billingService.isEntitled
    }

    /**
     * On Tiramisu and later the builder sets all three colors. Older versions use the deprecated
     * constructor with no label and no icon.
     */
    private fun applyTaskDescription(theme: Theme) {
        val taskDesc = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityManager.TaskDescription.Builder()
                .setPrimaryColor(theme.color)
                .setStatusBarColor(theme.color)
                .setBackgroundColor(theme.color)
                .build()
        } else {
            @Suppress("DEPRECATION")
            ActivityManager.TaskDescription(null, null, theme.color)
        }
        setTaskDescription(taskDesc)
    }

    /**
     * These four extensions take the loaded ad source's info from the response, for logging.
     */
    private fun RewardedAd.getRewardedAdInfo(): AdSourceResponseInfo {
        return responseInfo.loadedAdSourceResponseInfo
    }

    private fun RewardedInterstitialAd.getRewardedInterstitialAdInfo(): AdSourceResponseInfo {
        return responseInfo.loadedAdSourceResponseInfo
    }

    private fun InterstitialAd.getInterstitialAdInfo(): AdSourceResponseInfo {
        return responseInfo.loadedAdSourceResponseInfo
    }

    /**
     * Must run on the UI thread. It pushes the theme to the screen, each queued prompt, the
     * selector and the button, then the root background and system bars.
     */
    private fun applyThemeToUi(theme: Theme) {
        currentScreen?.setTheme(theme)
        promptQueue.forEach { it.setTheme(theme) }
        themeSelector?.setTheme(theme)
        navigationButton.setTheme(theme)
        applyBackgroundColor(theme)
        applyNavigationBarColor(theme)
    }

    private fun NativeAd.getNativeAdInfo(): AdSourceResponseInfo {
        return responseInfo.loadedAdSourceResponseInfo
    }

    /**
     * Clears the old managers' ads before replacing the map. It throws when the application config
     * has no ad unit ID for a non-app-open type.
     */
    private fun createAdManagers() {
        resetAdManagers()

        adManagers = adTypes.filter {
            it.category != AdCategory.APP_OPEN
        }.associateWith {
            val adUnitId = application.adUnitConfig.get(it)
                ?: throw IllegalStateException("Ad unit ID for '$it' is not provided.")
            createAdManager(it, adUnitId)
        }
    }

    /**
     * Must come first in onCreate, because almost every accessor reads application. The activity
     * registers itself to receive purchase callbacks.
     */
    private fun initApplication() {
        application = createApplication()
        application.setActivity(this)
        application.addPurchaseListener(this)
    }

    /**
     * On Tiramisu and later, back goes through the dispatcher. Older versions arrive through the
     * deprecated onBackPressed override.
     */
    private fun registerBackCallback() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) { handleBackPress() }
        }
    }

    /**
     * Ads are loaded only in the callback of the consent request, which runs on each resume and
     * each network return.
     */
    private fun refreshAdsOnResume() {
        application.requestConsentThenLoad(this) { loadAds() }
    }

    /**
     * The insets cover system bars and display cutouts and become padding on insetContainer.
     * Returning CONSUMED stops the same insets from being dispatched further to children.
     */
    private fun setupInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { _, windowInsetsCompat ->
            windowInsets = windowInsetsCompat
            val bars = windowInsetsCompat.getInsets(
                WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.displayCutout()
            )
            insetContainer.applyInsetsPadding(bars)
            // onInsetsChanged hooks are called on each inset change, so screens and prompts can react
            // to new bar sizes.
            currentScreen?.onInsetsChanged()
            promptQueue.forEach { it.onInsetsChanged() }
            WindowInsetsCompat.CONSUMED
        }
    }

    override fun setThemeSelectorShown(shown: Boolean) {
        val selector = themeSelector ?: return
        val isShown = selector.visibility == View.VISIBLE
        // The selector fades out when it is to be hidden and in when it is to be shown. Other combinations leave it
        // as it is.
        if (isShown && !shown) {
            selector.fadeOut()
            return
        }
        if (!isShown && shown) {
            selector.fadeIn()
        }
    }

    /**
     * Order of decisions: skipped ads, a missing manager or no loaded ad each call onPassed at
     * once, and the missing-ad case also requests one. For example, an entitled user always passes
     * straight through. Rewarded kinds throw without onReward. An ad of any other class also just
     * calls onPassed.
     */
    override fun showAd(type: AdType, onPassed: () -> Unit, screenId: String?, onShown: (() -> Unit)?, onReward: (() -> Unit)?) {
        if (shouldSkipAds()) return onPassed()

        val manager = adManagers[type] ?: return onPassed()
        val ad = manager.loadedAd ?: run {
            loadAd(type, null)

            return onPassed()
        }

        if (ad is InterstitialAd) return showInterstitial(type, ad, screenId, onPassed, onShown)
        if (ad is RewardedAd) {
            val reward = onReward ?: throw InvalidParameterException("On reward method not passed for '$type'.")
            return showRewardedAd(type, ad, screenId, onPassed, reward, onShown)
        }
        if (ad is RewardedInterstitialAd) {
            val reward = onReward ?: throw InvalidParameterException("On reward method not passed for '$type'.")
            return showRewardedInterstitial(type, ad, screenId, onPassed, reward, onShown)
        }
        if (ad is NativeAd) return showNativeAd(type, ad, screenId, onPassed, onShown)

        onPassed()
    }

    override fun showAbout() {
        showAboutPrompt()
    }

    /**
     * Refused while a transition or prompt animation runs or when no screen is current. With
     * remember false, the current screen is dropped instead of stacked.
     */
    override fun navigateTo(screen: AdScreen, remember: Boolean) {
        if (!canNavigate()) return

        val current = currentScreen ?: return

        if (remember) {
            navigationStack.add(current)
        }

        transitionToScreen(current, screen)
    }

    /**
     * An empty stack closes the activity even during a transition, because that check comes before
     * canNavigate.
     */
    override fun navigateBack() {
        if (navigationStack.isEmpty()) {
            logAppClosed()
            finish()
            return
        }

        if (!canNavigate()) return

        val current = currentScreen ?: return
        val previous = navigationStack.pop()!!

        transitionToScreen(current, previous)
    }

    /**
     * App-open readiness comes from the application. Other types are ready only when their manager
     * has loaded an ad, and are false before managers exist.
     */
    override fun isReady(type: AdType): Boolean {
        if (type.category == AdCategory.APP_OPEN) {
            return application.isAdLoadedOfType(type)
        }
        return adManagers[type]?.isLoaded ?: false
    }

    /**
     * Requests one ad per configured type. App-open types go to the application and all others go
     * through loadAd.
     */
    protected fun loadAds() {
        for (type in adTypes) {
            when (type.category) {
                AdCategory.APP_OPEN -> application.loadAppOpenAd()
                else -> loadAd(type, null)
            }
        }
    }

    /**
     * Only the selector refresh is posted to the UI thread. The screen's callback runs on the
     * calling thread.
     */
    override fun onProductsLoaded() {
        runOnUiThread {
            refreshThemeSelector()
        }
        currentScreen?.onProductsLoaded()
    }

    /**
     * Returning null drops the saved entry, so without an override no stack survives recreation.
     */
    protected open fun restoreScreen(id: String, bundle: Bundle?): AdScreen? {
        return null
    }

    /**
     * Purchase refresh runs on a worker thread because refreshPurchasesWhenReady sleeps.
     */
    override fun onNetworkAvailable() {
        thread { refreshPurchasesWhenReady() }
        currentScreen?.onForeground()
        refreshAdsOnResume()
    }

    /**
     * inputBlocked changes at once, while the window flag is set in a lifecycleScope coroutine,
     * which runs on the main thread.
     */
    fun disableTouch() {
        inputBlocked = true
        lifecycleScope.launch {
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * Only native and interstitial types can accompany navigation. Any other category throws.
     */
    override fun navigateWithAd(type: AdType, screen: AdScreen, onShown: (() -> Unit)?, screenId: String?, addToStack: Boolean) {
        when (type.category) {
            AdCategory.NATIVE_ADVANCED -> navigateToNativeAd(type, screen, onShown, screenId, addToStack)
            AdCategory.INTERSTITIAL -> navigateToInterstitial(type, screen, onShown, screenId, addToStack)
            else -> throw IllegalArgumentException("Cannot navigate with $type.")
        }
    }

    /**
     * Refused during a screen transition. promptShowing blocks navigation until the prompt's start
     * animation ends.
     */
    override fun showPrompt(prompt: AbstractPrompt) {
        if (!isNotTransitioning()) return

        promptQueue.addLast(prompt)

        promptShowing = true
        prompt.start(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                promptShowing = false
            }

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationStart(animation: Animation) {}
        }, prompt.transitionDuration)
    }

    /**
     * Does nothing beyond calling onComplete when ads cannot be shown or no manager exists for the
     * type. App-open types load through the application, and all others hand onComplete to the
     * manager's show.
     */
    override fun loadAd(type: AdType, onComplete: (() -> Unit)?) {
        if (!canShowAd()) {
            onComplete?.invoke()
            return
        }

        if (type.category == AdCategory.APP_OPEN) {
            application.loadAppOpenAd(onComplete)
            return
        }

        val manager = adManagers[type]
        if (manager == null) {
            onComplete?.invoke()
            return
        }

        manager.show(onComplete)
    }

    /**
     * require throws IllegalArgumentException for app-open types. Other types with no manager are
     * ignored.
     */
    open fun resetAd(type: AdType) {
        require(type.category != AdCategory.APP_OPEN) { "Cannot reset app open ad in an activity." }
        adManagers[type]?.clearLoadedAd()
    }

    /**
     * Counterpart of disableTouch. The flag is cleared through the same coroutine path.
     */
    fun enableTouch() {
        inputBlocked = false
        lifecycleScope.launch {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    override fun onPurchaseFailed(skuId: String, failure: PurchaseError) {
        currentScreen?.onPurchaseFailed(skuId, failure)
    }

    override fun showPrivacyOptionsForm(onPassed: (() -> Unit)?) {
        application.showConsentForm(this, onPassed)
    }

    /**
     * Back handling for versions without the dispatcher callback registered in
     * registerBackCallback.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        handleBackPress()
    }

    /**
     * Edge-to-edge is set before super.onCreate, so content draws behind the bars and setupInsets
     * supplies the padding. The call order matters: application, then views, then theme, with the
     * stack restored just before the first screen opens.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        WindowCompat.setDecorFitsSystemWindows(window, false)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_host)

        initApplication()

        registerNetworkCallback()

        bindViews()

        setupThemeSelector()

        applyInitialTheme()

        setupInsets()

        registerBackCallback()

        setupAdsFlow()

        // This must run before openNextScreen, which pops the restored top entry instead of
        // creating a default screen.
        restoreNavigationStack(savedInstanceState)

        openNextScreen()
    }

    /**
     * Ads are cleared after the network callback is removed.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterNetworkCallback()
        resetAdManagers()
    }

    /**
     * Each lifecycle forward reaches the current screen only while it is shown.
     */
    override fun onPause() {
        logAppPaused()
        currentScreen?.takeIf { it.isShown }?.onPause()
        window.decorView.hideKeyboard()
        super.onPause()
    }

    /**
     * Each resume repeats the consent request and reloads ads.
     */
    override fun onResume() {
        super.onResume()
        currentScreen?.takeIf { it.isShown }?.onResumeUi()
        refreshAdsOnResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved after the framework state into the same bundle that restoreNavigationStack reads
        // in onCreate.
        saveNavigationStack(outState)
    }

    override fun onStart() {
        super.onStart()
        logAppOpened()
        currentScreen?.takeIf { it.isShown }?.onStart()
    }

    override fun onStop() {
        currentScreen?.takeIf { it.isShown }?.onStop()
        super.onStop()
    }

    override fun getSystemInsets(typeMask: Int): Insets {
        return windowInsets.getInsets(typeMask)
    }

    /**
     * Unlike switchTheme, this neither saves nor logs the theme. onFinished runs only if no newer
     * theme replaces it.
     */
    override fun applyTheme(theme: Theme, onFinished: (() -> Unit)?) {
        targetTheme = theme
        animateThemeChange(currentTheme.snapshot(), targetTheme, onFinished)
    }

    /**
     * Called from the animation thread as well, so only the field write happens on the caller's
     * thread and all view work is posted.
     */
    open fun setTheme(theme: Theme) {
        currentTheme = theme
        runOnUiThread {
            applyThemeToUi(theme)
        }
    }

    /**
     * Managers exist only from here on. The screen and each prompt are notified afterwards, so
     * they can already query readiness.
     */
    override fun onAdsReady() {
        createAdManagers()
        currentScreen?.onStarted()
        promptQueue.forEach {
            it.onStarted()
        }
    }

    /**
     * Both the selector and the screen are refreshed on the calling thread.
     */
    override fun onPurchasesUpdated(products: List<Product>) {
        refreshThemeSelector()
        currentScreen?.onPurchasesUpdated(products)
    }
}
