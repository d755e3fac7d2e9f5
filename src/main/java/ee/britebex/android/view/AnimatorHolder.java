package ee.britebex.android.view;

import kotlin.jvm.internal.Intrinsics;

import animation.Animation;

import app.theme.Theme;
import theme.ThemeHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class AnimatorHolder extends ThemeHolder {

    private final List<Animation> animators = new ArrayList<>();

    public AnimatorHolder(Theme theme) {
        super(theme);
    }

    public final void addAnimators(Animation... animationArray) {
        Intrinsics.checkNotNullParameter(animationArray, "animators");
        for (Animation element: animationArray) {
            this.animators.add(element);
        }
    }

    /**
     * True when any registered animation runs at the given time; with none registered it is false.
     */
    public final boolean isAnimating(long time) {
        Iterable<Animation> animators = this.animators;
        if (animators instanceof Collection && ((Collection) animators).isEmpty()) {
            return false;
        }

        for (Animation animation : animators) {
            if (animation.isRunningAt(time)) {
                return true;
            }
        }

        return false;
    }

}
