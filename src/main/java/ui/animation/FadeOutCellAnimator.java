package ui.animation;

import android.view.animation.LinearInterpolator;

import kotlin.jvm.internal.Intrinsics;

public final class FadeOutCellAnimator extends CellAnimator {
    public FadeOutCellAnimator(final CellAnimatorArgs cellAnimatorArgs) {
        super(cellAnimatorArgs, 180L, new LinearInterpolator());
        Intrinsics.checkNotNullParameter(cellAnimatorArgs, "args");
    }

    @Override
    public float getAlpha(final long now) {
        // Alpha falls from 1 to 0 with raw, uninterpolated progress.
        return 1.0f - this.progress(now);
    }

    @Override
    public float interpolate(final float from, final float to, final long now) {
        // Ignores the start value and shrinks the end value to 0. For example, to 10 at 0.5 gives
        // 5.
        return to * (1.0f - this.interpolatedProgress(now));
    }
}
