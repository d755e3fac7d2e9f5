/*
 * Serves as a themed skeleton base that keeps a list of timed animators. Subclasses register
 * animators once, then ask whether any of them is running at a given time.
 */
package ee.britebex.android.view;

import kotlin.jvm.internal.Intrinsics;

import animator.TimedAnimator;

import app.theme.Theme;
import base.BaseSkeleton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class AnimatorHolder extends BaseSkeleton {

    /**
     * The list only grows: nothing is removed, and adding the same animator twice stores it twice.
     */
    private final List<TimedAnimator> animators = new ArrayList<>();

    public AnimatorHolder(Theme theme) {
        super(theme);
    }

    public final void addAnimators(TimedAnimator... animationArray) {
        Intrinsics.checkNotNullParameter(animationArray, "animators");
        for (TimedAnimator element: animationArray) {
            this.animators.add(element);
        }
    }

    /**
     * Returns false when the list is empty. Otherwise it returns true at the first animator that
     * reports running at the given time.
     */
    public final boolean isAnimating(long time) {
        Iterable<TimedAnimator> animators = this.animators;
        if (animators instanceof Collection && ((Collection) animators).isEmpty()) {
            return false;
        }

        for (TimedAnimator animation : animators) {
            if (animation.isRunningAt(time)) {
                return true;
            }
        }

        return false;
    }

}
