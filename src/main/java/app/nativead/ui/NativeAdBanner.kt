/*
 * Shows a native ad as an AdScreen, filling a NativeAdView with the ad's assets and animating its
 * parts in one after another. The base class drives the order: prepareContent locks orientation,
 * binds the lateinit views, fills them, sets the close click and applies the theme border;
 * onStarted unlocks orientation and reports onShow; onFinished reports onClose. animateIn reports
 * a start at once, then starts one staggered animation per view, and only the close button's
 * animation passes the caller's end callback. Closing navigates back.
 */
package app.nativead.ui

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import ee.britebex.android.dustlandsudoku.R
import app.store.AdScreen
import app.store.ScreenArgs
import app.theme.Theme
import app.util.DensityUtils
import app.util.setDimensionRatio
import app.util.applyInsetsPadding
import app.util.ViewUtilsKt.dpToPx
import app.util.ActivityOrientationKt.lockOrientation
import app.util.setRoundedCorners
import app.util.ViewUtilsKt.runDelayed
import app.util.ActivityOrientationKt.unlockOrientation
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import ee.britebex.android.view.button.ThemeableButton
import ee.britebex.android.view.text.TextView

class NativeAdBanner(
    private val nativeAd: NativeAd,
    private val listener: NativeAdListener,
    args: ScreenArgs,
    theme: Theme
) : AdScreen(args, theme) {

    companion object {
        private val TAG = NativeAdBanner::class.java.simpleName
    }

    private var hidden = false

    private lateinit var adContainer: ConstraintLayout
    private lateinit var adView: NativeAdView
    private lateinit var mediaView: MediaView
    private lateinit var iconView: ImageView
    private lateinit var badgeContainer: FrameLayout
    private lateinit var badgeView: TextView
    private lateinit var headlineView: TextView
    private lateinit var bodyView: TextView
    private lateinit var callToActionButton: ThemeableButton
    private lateinit var closeButton: ThemeableButton

    override val layoutResId: Int = R.layout.native_ad_banner
    fun isHidden(): Boolean = hidden

    override fun getTheme() = super.getTheme()
    override fun setTheme(value: Theme) {
        super.setTheme(value)
        // Views are bound only after prepareContent; before that, the border is applied there
        // instead.
        if (isStarted) applyThemeBorder()
    }

    /**
     * Colors the badge text and its container stroke with the theme accent; the container
     * background must be a GradientDrawable or the cast throws, and 1.5 dp is truncated to whole
     * pixels, e.g. 4.5 px becomes 4.
     */
    private fun applyThemeBorder() {
        val theme = getTheme()
        badgeView.setTextColor(theme.accentColor)
        (badgeContainer.background as GradientDrawable).apply {
            val strokeWidth = DensityUtils.dpToPx(1.5f, activity).toInt()
            setStroke(strokeWidth, theme.accentColor)
        }
    }

    /**
     * Only these text and button views follow theme changes; the badge container, media and icon
     * views are left out.
     */
    private fun registerClickableViews() {
        addThemables(
            badgeView,
            headlineView,
            bodyView,
            callToActionButton,
            closeButton
        )
    }

    /**
     * Gap in milliseconds added to the previous view's start offset, so the starts build up one
     * view after another.
     */
    private fun getFadeDuration(view: View): Long {
        return when (view) {
            mediaView -> 350L
            callToActionButton -> 250L
            closeButton -> 500L
            iconView -> 250L
            else -> 50L
        }
    }

    /**
     * Length in milliseconds shared by a view's fade and slide.
     */
    private fun getAnimationDuration(view: View): Long {
        return when (view) {
            badgeContainer -> 300L
            mediaView      -> 1200L
            closeButton    -> 1000L
            callToActionButton -> 900L
            else           -> 800L
        }
    }

    /**
     * Fades the view in and, when it has a translation distance, slides it up, both at baseOffset
     * plus the view's gap; the set carries the same offset so the caller can read it back as the
     * next base.
     */
    private fun createEntryAnimation(
        view: View,
        listener: Animation.AnimationListener?,
        baseOffset: Long
    ): AnimationSet {
        val set = AnimationSet(false)
        val interpolator = DecelerateInterpolator(1.5f)

        val duration = getAnimationDuration(view)
        val offset   = baseOffset + getFadeDuration(view)

        val alpha = AlphaAnimation(0f, 1f).apply {
            this.interpolator = LinearInterpolator()
            this.duration = duration
            this.startOffset = offset
        }
        set.addAnimation(alpha)

        // Starts the given dp below the laid-out position and ends at 0, so the view rises into
        // place; a null distance means fade only.
        view.getTranslationDistance()?.let { distance ->
            val translate = TranslateAnimation(
                0f, 0f, dpToPx(distance, activity), 0f
            ).apply {
                this.interpolator = interpolator
                this.duration = duration
                this.startOffset = offset
            }
            set.addAnimation(translate)
        }

        set.startOffset = offset
        if (view.isCloseButton()) {
            val wrapped = listener.wrap()
            set.setAnimationListener(wrapped)
        }
        return set
    }

    private fun View.getTranslationDistance(): Float? =
        when (this) {
            closeButton, badgeContainer -> null
            mediaView                   -> 250f
            else                        -> 100f
        }

    /**
     * The root is shown at full opacity so each child's own alpha animation does the fading.
     * Offsets build up as badge 50, media 400, icon 650, headline 700, body 750, call to action
     * 1000, close 1500 ms.
     */
    private fun runEntranceAnimation(listener: Animation.AnimationListener?) {
        rootView.visibility = View.VISIBLE
        rootView.alpha = 1.0f

        var nextStartOffset = 0L
        clickableViews.forEach { view ->
            val animation = createEntryAnimation(view, listener, nextStartOffset)
            view.startAnimation(animation)
            // Carries this view's offset forward as the next view's base.
            nextStartOffset = animation.startOffset
        }
    }

    /**
     * Must run before anything touches the lateinit views, which throw if read unbound.
     */
    private fun bindViewReferences() {
        adContainer     = findRootViewById(R.id.adContainer) as ConstraintLayout
        adView          = findRootViewById(R.id.adView) as NativeAdView
        mediaView       = findRootViewById(R.id.mediaView) as MediaView
        iconView        = findRootViewById(R.id.icon) as ImageView
        badgeContainer  = findRootViewById(R.id.badgeContainer) as FrameLayout
        badgeView       = findRootViewById(R.id.badge) as TextView
        headlineView    = findRootViewById(R.id.headline) as TextView
        bodyView        = findRootViewById(R.id.body) as TextView
        callToActionButton = findRootViewById(R.id.callToAction) as ThemeableButton
        closeButton     = findRootViewById(R.id.closeButton) as ThemeableButton
    }

    /**
     * Built anew on each read; the order sets the stagger and puts the close button last, so it
     * starts last and, with these durations, also finishes last.
     */
    private val clickableViews: List<View>
        get() = listOf(
            badgeContainer, mediaView, iconView,
            headlineView, bodyView, callToActionButton, closeButton
        )

    private fun View.isCloseButton(): Boolean = this == closeButton
    private fun Animation.AnimationListener?.wrap(): Animation.AnimationListener =
        ChainedAnimationListener(this)

    private fun dismiss() {
        navigateBack()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun populateAdViews() {
        iconView.clipToOutline = true
        // The asset views are attached to the NativeAdView before registerNativeAd runs at the end
        // of this method.
        adView.apply {
            headlineView  = this@NativeAdBanner.headlineView
            bodyView      = this@NativeAdBanner.bodyView
            callToActionView = this@NativeAdBanner.callToActionButton
            iconView      = this@NativeAdBanner.iconView
        }

        val ad = nativeAd

        headlineView.text = ad.headline
        mediaView.mediaContent = ad.mediaContent
        mediaView.setDimensionRatio(ad.mediaContent.aspectRatio)
        mediaView.setRoundedCorners(20f)

        // A missing body or call to action leaves its view INVISIBLE, keeping its space, while a
        // missing icon below is GONE and frees its space.
        if (ad.body == null) {
            bodyView.visibility = View.INVISIBLE
            bodyView.text = ""
        } else {
            bodyView.visibility = View.VISIBLE
            bodyView.text = ad.body
        }

        if (ad.callToAction == null) {
            callToActionButton.visibility = View.INVISIBLE
            callToActionButton.text = ""
        } else {
            callToActionButton.visibility = View.VISIBLE
            callToActionButton.text = ad.callToAction
        }

        if (ad.icon == null) {
            iconView.visibility = View.GONE
        } else {
            iconView.visibility = View.VISIBLE
            iconView.setImageDrawable(ad.icon?.drawable())
        }

        adView.registerNativeAd(ad, mediaView)
    }

    private fun bindAndRegister() {
        populateAdViews()
        closeButton.setOnClickListener(::onCloseClicked)
    }

    /**
     * The start is reported with a null animation; the end comes later from the close button's
     * animation.
     */
    override fun animateIn(listener: Animation.AnimationListener?, duration: Int) {
        listener?.onAnimationStart(null)
        runDelayed(10L) {
            runEntranceAnimation(listener)
        }
    }

    override fun onContentLoaded() {
        super.onContentLoaded()
        val insets = edgeInsets()
        adView.applyInsetsPadding(insets)
    }

    override fun onStarted() {
        super.onStarted()
        unlockOrientation(activity)
        listener.onShow()
    }

    /**
     * Orientation stays locked from view setup until onStarted unlocks it.
     */
    override fun prepareContent() {
        lockOrientation(activity)
        bindViewReferences()
        bindAndRegister()
        registerClickableViews()
        applyThemeBorder()
    }

    override fun onFinished() {
        super.onFinished()
        listener.onClose()
    }
}
