package ui.animation;

import android.view.animation.LinearInterpolator;

import kotlin.jvm.internal.Intrinsics;

public final class FadeOutCellAnimator extends CellAnimator {
    public FadeOutCellAnimator(final CellAnimatorArgs cellAnimatorArgs) {
        super(cellAnimatorArgs, 180L, new LinearInterpolator());
        Intrinsics.checkNotNullParameter(cellAnimatorArgs, "args");
    }

    @Override
    public float getAlpha(final long n) {
        // Alpha falls from 1 to 0 with raw, uninterpolated progress.
        return 1.0f - this.progress(n);
    }

    @Override
    public float interpolate(final float n, final float n2, final long n3) {
        // Ignores the start value and shrinks the end value to 0. For example, n2 10 at 0.5 gives
        // 5.
        return n2 * (1.0f - this.interpolatedProgress(n3));
    }
}
