/*
 * Pops a cell in over a duration of 335. Alpha tracks raw progress linearly, and width stays at
 * the font size.
 */
package ui.animation;

import android.view.animation.OvershootInterpolator;

import kotlin.jvm.internal.Intrinsics;

public final class OvershootCellAnimator extends CellAnimator {
    public OvershootCellAnimator(final CellAnimatorArgs cellAnimatorArgs) {
        // Tension 1.6 makes interpolated progress pass 1 before settling, so interpolate briefly
        // exceeds its target.
        super(cellAnimatorArgs, 335L, new OvershootInterpolator(1.6f));
        Intrinsics.checkNotNullParameter(cellAnimatorArgs, "args");
    }

    @Override
    public float getAlpha(final long now) {
        return this.progress(now);
    }

    @Override
    public float getWidth(final long now) {
        return this.getFontSize();
    }

    @Override
    public float interpolate(final float from, final float to, final long now) {
        // Ignores the start value and grows from 0 toward to. For example, to 10 at 0.5 gives 5.
        return to * this.interpolatedProgress(now);
    }
}
