/*
 * Adapts an optional animation listener so start and repeat events are dropped and a null listener
 * turns the end event into a no-op.
 */
package app.nativead.ui

import android.view.animation.Animation

/** Forwards only the end event to [listener]. */
class ChainedAnimationListener(
    private val listener: Animation.AnimationListener?
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) = Unit
    override fun onAnimationRepeat(animation: Animation) = Unit
    override fun onAnimationEnd(animation: Animation) {
        listener?.onAnimationEnd(animation)
    }
}
