/*
 * Fades a cell in and settles it over a duration of 155 with a decelerating curve.
 */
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
    public float getAlpha(final long now) {
        // Alpha rises four times as fast as progress and clamps at 1, so progress 0.1 gives 0.4.
        // Full opacity arrives at 0.25, where isVisible turns true.
        return RangesKt.coerceIn(this.progress(now) * 4.0f, 0.0f, 1.0f);
    }

    @Override
    public float interpolate(final float from, final float to, final long now) {
        // Moves from from at progress 0 to to at 1. For example, from 70 and to 14 at 0.5 give 42.
        return to + (from - to) * (1.0f - this.interpolatedProgress(now));
    }
}
