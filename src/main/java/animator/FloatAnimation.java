package animator;

import android.animation.TimeInterpolator;

/**
 * A float that moves from one value to another over a duration once started.
 */
public final class FloatAnimation extends TimedAnimator {

    private final float from;
    private final float to;

    public FloatAnimation(float from, float to, long duration, TimeInterpolator interpolator) {
        super(duration, interpolator);
        this.from = from;
        this.to = to;
    }

    public Float valueAt(long now) {
        // Interpolated progress 0.5 from 10 to 20 gives 15. A curve that overshoots 1 goes past
        // to.
        return from + (to - from) * interpolatedProgress(now);
    }
}
