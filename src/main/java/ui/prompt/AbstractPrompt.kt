package ui.prompt

import android.animation.Animator
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import ee.britebex.android.dustlandsudoku.R
import app.util.ColorUtilsKt.withZeroAlpha
import app.util.DensityUtils
import app.theme.Theme
import ui.skeleton.UiSkeletonActivity
import ui.skeleton.UiSkeletonArgs

/**
 * Manages the creation and presentation of prompts.
 *
 * Child classes provide their own content layout resource ID, and a theme object determines
 * the colors used by the prompt background at runtime.
 *
 * The content layout resource ID is the index of the resource that is inflated inside the
 * prompt content. Onscreen animations are managed by this class.
 */

abstract class AbstractPrompt(
    args: UiSkeletonArgs,
    theme: Theme
) : UiSkeletonActivity(
    args,
    theme
) {

    protected lateinit var promptScrollView: ScrollView
    protected lateinit var promptContent: FrameLayout

    protected var promptLayout: ConstraintLayout? = null; private set

    open val isCancelable = true
    open val isDetached: Boolean get() = promptLayout == null

    private var tapToDismiss = true
    private val container = rootView as FrameLayout

    fun dismissWithAnimation(listener: Animation.AnimationListener?) {
        finish(listener, transitionDuration)
    }

    override fun setTheme(value: Theme) {
        // The new theme is applied at once if the prompt is inflated; before prepareStart the
        // lateinit views are not set, and prepareStart applies it.
        super.setTheme(value)
        if (promptLayout != null) applyTheme(theme = value)
    }

    override fun onStarted() {}

    override fun onFinishAnimating() {}

    /**
     * Returns the resource ID of the prompt content layout
     */

    protected abstract val layoutResId: Int

    // -----------------------------------------------------------------------------------------------
    //
    // Layout
    //
    // -----------------------------------------------------------------------------------------------

    private fun inflatePrompt() {
        // inflate the prompt layout inside the container layout
        promptLayout = activity.layoutInflater.inflate(
            R.layout.prompt, /* the layout resource to inflate */container, /* the parent to attach to */false /* not attached to the parent yet */
        ) as ConstraintLayout

        // attach prompt
        container.addView(promptLayout)

        // locate inner views
        promptScrollView = promptLayout!!.findViewById(R.id.promptScrollView)
        promptContent = promptLayout!!.findViewById(R.id.promptContent)
    }

    /**
     * removeAllViewsInLayout clears the content without asking for a layout pass, because the new
     * layout is inflated right after.
     */
    private fun inflateContent() {
        // clear prompt content
        promptContent.removeAllViewsInLayout()

        // inflate the specified layout inside it
        activity.layoutInflater.inflate(layoutResId, promptContent, true /* attach to the parent */)
    }

    // -----------------------------------------------------------------------------------------------
    //
    // Appearance
    //
    // -----------------------------------------------------------------------------------------------

    private fun applyColors(theme: Theme) {
        // The scroll view's background must be a GradientDrawable, or this cast throws
        // ClassCastException.
        val promptScrollViewBackground = promptScrollView.background as GradientDrawable

        promptScrollViewBackground.setColor(theme.color)

        promptScrollViewBackground.setStroke(
            /* thickness px */
            DensityUtils.dpToPx(1f, activity).toInt(),  /* color */
            theme.strokeColor
        )
    }

    private fun applyBackground(theme: Theme) {
        // The gradient runs from the theme color at the bottom to the same color with zero alpha
        // at the top, so the backdrop fades out upward.
        val background = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, intArrayOf(theme.color, withZeroAlpha(theme.color)))

        promptLayout?.background = background
    }

    private fun applyTheme(theme: Theme) {
        applyColors(theme = theme)
        applyBackground(theme = theme)
    }

    // -----------------------------------------------------------------------------------------------
    //
    // Utilities
    //
    // -----------------------------------------------------------------------------------------------

    override fun findRootViewById(viewId: Int): View {
        // Throws IllegalStateException when called before prepareStart or after the exit
        // animation has detached the layout.
        val promptLayout = checkNotNull(promptLayout) { "Prompt background is not attached." }
        return promptLayout.findViewById(viewId)
    }

    private class AnimationForwarder(
        private val listener: AnimationListener?
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            // The wrapped listener expects a view Animation, but only an Animator runs here, so
            // a throwaway one is passed in its place.
            listener?.onAnimationStart(AlphaAnimation(0f, 1f))
        }

        override fun onAnimationEnd(animation: Animator) {
            listener?.onAnimationEnd(AlphaAnimation(0f, 1f))
        }

        /**
         * Cancellation is not forwarded, so a listener waiting for onAnimationEnd gets no callback
         * if the animation is cancelled.
         */
        override fun onAnimationCancel(animation: Animator) {
            // ignored
        }

        override fun onAnimationRepeat(animation: Animator) {
            listener?.onAnimationRepeat(AlphaAnimation(0f, 1f))
        }
    }

    // -----------------------------------------------------------------------------------------------
    //
    // Overridden Members
    //
    // -----------------------------------------------------------------------------------------------

    override fun animateIn(listener: AnimationListener?, duration: Int) {
        // With no inflated layout there is nothing to animate and the listener is never called.
        val container = promptLayout ?: return

        // The content may be left at zero alpha, so it is reset before the container fades in from
        // zero.
        promptContent.alpha = 1f
        container.alpha = 0f
        container.visibility = View.VISIBLE
        // The prompt starts 50dp below its resting place and slides up to zero while fading in;
        // fadeOut reverses this with the same offset.
        container.translationY = DensityUtils.dpToPx(50f, activity).toFloat()

        container.animate()
            .setDuration(duration.toLong())
            .alpha(1f)
            .setInterpolator(DecelerateInterpolator())
            .translationY(0f)
            .setListener(AnimationForwarder(listener))
    }

    override fun fadeOut(listener: AnimationListener?, duration: Int) {
        val container = promptLayout ?: return

        container.animate()
            .translationY(DensityUtils.dpToPx(50f, activity).toFloat())
            .alpha(0f)
            .setInterpolator(AccelerateInterpolator())
            .setDuration(duration.toLong())
            .setListener(DismissAnimatorListener(listener, this, container))
    }

    override fun prepareStart() {
        // The order matters: inflateContent and the color code read views that inflatePrompt
        // assigns.
        inflatePrompt()
        inflateContent()

        // Content clicks are consumed by a no-op listener so taps inside the content never reach
        // the prompt layout's listener and never dismiss the prompt.
        promptContent.setOnClickListener(::onContentClick)
        promptLayout?.setOnClickListener { onPromptClick(it) }

        applyTheme(theme)
    }

    private class DismissAnimatorListener(
        private val listener: AnimationListener?,
        private val prompt: AbstractPrompt,
        private val layout: ConstraintLayout
    ): Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {
            // A throwaway ScaleAnimation is passed because the listener takes an Animation and the
            // running animator is not one.
            listener?.onAnimationStart(ScaleAnimation(prompt.activity, null))
        }

        override fun onAnimationEnd(animation: Animator) {
            // cleanup
            layout.visibility = View.GONE
            // The layout is removed only after the exit animation ends, so it stays visible while
            // fading out; a cancelled animation leaves it attached.
            prompt.container.removeView(layout)
            // Clearing the reference makes isDetached true and lets animateIn and fadeOut
            // return early until prepareStart inflates a new layout.
            prompt.promptLayout = null

            listener?.onAnimationEnd(ScaleAnimation(prompt.activity, null))
        }

        override fun onAnimationCancel(animation: Animator) {
            // ignored
        }

        override fun onAnimationRepeat(animation: Animator) {
            listener?.onAnimationRepeat(ScaleAnimation(prompt.activity, null))
        }
    }

    private fun onPromptClick(view: View) {
        // Both flags must be true; subclasses turn off dismissal by overriding isCancelable.
        if (isCancelable && tapToDismiss) {
            // The subclass hook runs before hide starts.
            onPromptClicked()
            finish(null, transitionDuration)
        }
    }

    protected open fun onPromptClicked() {
        /* define in child */
    }

    companion object {
        private val TAG = AbstractPrompt::class.java.simpleName
        private fun onContentClick(view: View) {
            /* no-op
             * do not hide on clicking content
             */
        }
    }
}
