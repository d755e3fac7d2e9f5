package ui.animation;

import android.view.animation.DecelerateInterpolator;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

public final class DecelerateCellAnimator extends CellAnimator {
    public DecelerateCellAnimator(final CellAnimatorArgs cellAnimatorArgs) {
        super(cellAnimatorArgs, 155L, new DecelerateInterpolator(1.0f));
        Intrinsics.checkNotNullParameter(cellAnimatorArgs, "args");
    }

    @Override
    public float getAlpha(final long n) {
        return RangesKt.coerceIn(this.progress(n) * 4.0f, 0.0f, 1.0f);
    }

    @Override
    public float interpolate(final float n, final float n2, final long n3) {
        // Moves from n at progress 0 to n2 at 1. For example, n 70 and n2 14 at 0.5 give 42.
        return n2 + (n - n2) * (1.0f - this.interpolatedProgress(n3));
    }
}
