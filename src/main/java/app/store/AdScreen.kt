package app.store

import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import ads.AdBreaks
import app.ads.model.AdType
import app.host.AdController
import app.config.RemoteAdConfig
import app.theme.Theme
import ui.prompt.AbstractPrompt
import ui.skeleton.UiSkeletonActivity
import ui.skeleton.UiSkeletonArgs

/**
 * A screen of the app: its layout [layoutResId] is inflated into the host's screen container when
 * it starts, faded in, and faded out and removed when it finishes. Subclasses bind their views in
 * prepareContent().
 */
abstract class AdScreen(
    val args: ScreenArgs,
    theme: Theme
) : UiSkeletonActivity(args.hostArgs.screenArgs, theme) {

    protected abstract val layoutResId: Int

    /** Whether the host shows its navigation button over this screen. */
    open val showsNavigationButton: Boolean get() = true

    /** The arguments of the prompts this screen opens. */
    val promptContainer: UiSkeletonArgs get() = args.promptArgs

    protected val adController: AdController get() = args.hostArgs.adController

    private var screenView: View? = null

    private val container: ViewGroup get() = rootView as ViewGroup

    override fun prepareStart() {
        // Inflated against the container for its layout params but not attached, so it is added
        // and kept as screenView explicitly.
        val view = activity.layoutInflater.inflate(layoutResId, container, false)
        container.addView(view)
        screenView = view
    }

    /**
     * Before start, or after a fade-out, lookups fall back to the whole root view.
     */
    override fun findRootViewById(id: Int): View? = (screenView ?: rootView).findViewById(id)

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewById(id: Int): T = findRootViewById(id) as T

    fun showPrompt(prompt: AbstractPrompt) {
        args.hostArgs.promptHost.showPrompt(prompt)
    }

    override fun animateIn(listener: Animation.AnimationListener?, duration: Int) {
        // Nothing runs, listener included, when no layout has been inflated.
        val view = screenView ?: return
        // Only handed to the listener; the fade itself is done by the view's property animator.
        val animation = AlphaAnimation(0f, 1f)
        view.alpha = 0f
        listener?.onAnimationStart(animation)
        view.animate()
            .alpha(1f)
            .setDuration(duration.toLong())
            .setInterpolator(DecelerateInterpolator())
            .withEndAction { listener?.onAnimationEnd(animation) }
            .start()
    }

    override fun fadeOut(listener: Animation.AnimationListener?, duration: Int) {
        val view = screenView ?: return
        val animation = AlphaAnimation(1f, 0f)
        listener?.onAnimationStart(animation)
        view.animate()
            .alpha(0f)
            .setDuration(duration.toLong())
            .withEndAction {
                // The view is removed and forgotten only once the fade ends, before the listener
                // hears of it.
                container.removeView(view)
                screenView = null
                listener?.onAnimationEnd(animation)
            }
            .start()
    }

    // System back and the navigation button in back mode leave the screen.
    override fun onBackPressed() {
        super.onBackPressed()
        navigateBack()
    }

    /** The navigation button's action while it shows the burger. */
    open fun onBackClicked() {}

    // A screen that has come in is resumed, as the host resumes the shown screen with the activity.
    override fun onStarted() { onResumeUi() }

    override fun onFinishAnimating() {}

    open fun onStart() {}

    /** The network came back. */
    open fun onForeground() {}

    /** The interstitial before a new game, once the ad break is over; none for entitled or new users. */
    fun adType(): AdType? {
        if (!RemoteAdConfig.isNewGameAdEnabled(remoteConfig) || !showsAds()) return null
        val frequency = RemoteAdConfig.getAdFrequency(remoteConfig)
        // The interstitial waits until AdBreaks reports the break over for the remote frequency.
        return AdType.LONG_INTERSTITIAL.takeIf { AdBreaks.isBreakOver(activity, it, frequency) }
    }

    /** The ad before a resumed game, as remote config selects it. */
    fun resumeAdType(): AdType? =
        if (showsAds()) RemoteAdConfig.getResumeGameAdType(remoteConfig).value.selected else null

    /**
     * Entitled users never get ads; new users get them only when remote config allows it.
     */
    private fun showsAds(): Boolean = !billingService.isEntitled() &&
        (!AdBreaks.isNewUser(activity) || RemoteAdConfig.showAdsToNewUsers(remoteConfig))
}
