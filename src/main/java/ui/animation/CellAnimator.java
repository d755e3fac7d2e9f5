/*
 * Base for timed cell animations. Widths from the args are fixed at construction. Subclasses
 * supply alpha and an interpolate curve, which getWidth and getHighlightOffset both route through.
 */
package ui.animation;

import android.view.animation.Interpolator;

import animator.TimedAnimator;

import kotlin.jvm.internal.Intrinsics;

public abstract class CellAnimator extends TimedAnimator {

    private final float halfMaxWidth;
    private final float halfHighlightWidth;
    private final float fontSize;
    private final float startWidth;

    public CellAnimator(final CellAnimatorArgs cellAnimatorArgs, final long duration, final Interpolator interpolator) {
        super(duration, interpolator);
        Intrinsics.checkNotNullParameter(cellAnimatorArgs, "args");
        Intrinsics.checkNotNullParameter(interpolator, "interpolator");
        this.halfMaxWidth = cellAnimatorArgs.getMaxWidth() / 2.0f;
        this.halfHighlightWidth = cellAnimatorArgs.getHighlightWidth() / 2.0f;
        this.fontSize = cellAnimatorArgs.getFontSize();
        // Width starts at 70% of the max, then eases toward the font size. For example, maxWidth
        // 100 gives startWidth 70 and halfMaxWidth 50.
        this.startWidth = cellAnimatorArgs.getMaxWidth() * 0.7f;
    }

    public abstract float getAlpha(final long now);

    public float getWidth(final long now) {
        return this.interpolate(this.startWidth, this.fontSize, now);
    }

    protected final float getFontSize() {
        return this.fontSize;
    }

    public final boolean isVisible(final long now) {
        // Visibility needs progress strictly past a quarter, so exactly 0.25 still counts as
        // hidden.
        return this.progress(now) > 0.25f;
    }

    public final float getHighlightOffset(final long now) {
        return this.interpolate(this.halfMaxWidth, this.halfHighlightWidth, now);
    }

    public abstract float interpolate(final float from, final float to, final long now);
}
