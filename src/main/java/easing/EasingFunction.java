package easing;

import android.view.animation.Interpolator;

/**
 * Ease-in-out curve of the given power: slow at both ends, fastest in the middle.
 */
public final class EasingFunction implements Interpolator {

    private final int power;

    public EasingFunction(int power) {
        this.power = power;
    }

    @Override
    public float getInterpolation(float t) {
        // Example with power 2: t = 0.25 gives 0.125 and t = 0.75 gives 0.875; both halves give
        // 0.5 at t = 0.5.
        if (t < 0.5f) {
            return (float) (Math.pow(2f * t, power) / 2.0);
        }
        return (float) (1.0 - Math.pow(2f * (1f - t), power) / 2.0);
    }
}
