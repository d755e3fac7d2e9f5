package ui.animation;

import android.view.animation.OvershootInterpolator;

import kotlin.jvm.internal.Intrinsics;

public final class OvershootCellAnimator extends CellAnimator {
    public OvershootCellAnimator(final CellAnimatorArgs cellAnimatorArgs) {
        super(cellAnimatorArgs, 335L, new OvershootInterpolator(1.6f));
        Intrinsics.checkNotNullParameter(cellAnimatorArgs, "args");
    }

    @Override
    public float getAlpha(final long n) {
        return this.progress(n);
    }

    @Override
    public float getWidth(final long n) {
        // Width stays at the font size throughout instead of starting from startWidth.
        return this.getFontSize();
    }

    @Override
    public float interpolate(final float n, final float n2, final long n3) {
        // Ignores the start value and grows from 0 toward n2. For example, n2 10 at 0.5 gives 5.
        return n2 * this.interpolatedProgress(n3);
    }
}
