package animator;

import android.animation.TimeInterpolator;

/**
 * A timed animation that follows an easing curve; its value is the interpolated progress.
 */
public abstract class CurveAnimator extends TimedAnimator {

    public CurveAnimator(long duration, TimeInterpolator curve) {
        super(duration, curve);
    }

    /**
     * Not started, cancelled or finished, this is the curve's value at progress 1.
     */
    public final float valueAt(long now) {
        return interpolatedProgress(now);
    }
}
