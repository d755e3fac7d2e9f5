/*
 * Holds the content rectangle computed by BaseView's measure pass, plus optional fixed sizes and
 * insets equal to the view's padding. A null fixed size means that axis fills the size given by
 * the parent.
 */
package ee.britebex.android.view;

import android.graphics.RectF;

public abstract class Bounds extends RectF {

    /**
     * No setter exists here, so subclasses supply fixed sizes by overriding the getters.
     */
    private Float fixedHeight;
    private Float fixedWidth;

    private float leftInset;
    private float topInset;
    private float rightInset;
    private float bottomInset;

    public Float getFixedHeight() {
        return this.fixedHeight;
    }

    public Float getFixedWidth() {
        return this.fixedWidth;
    }

    public final float getTopInset() {
        return this.topInset;
    }

    /**
     * Returns a new rectangle grown by the insets. For example, left 20 with a left inset of 20
     * gives 0.
     */
    public final RectF getPaddedRect() {
        return new RectF(
                this.left - this.leftInset,
                this.top - this.topInset,
                this.right + this.rightInset,
                this.bottom + this.bottomInset
        );
    }

    public final void setBottomInset(float inset) {
        this.bottomInset = inset;
    }

    public final void setLeftInset(float inset) {
        this.leftInset = inset;
    }

    public final void setRightInset(float inset) {
        this.rightInset = inset;
    }

    public final void setTopInset(float inset) {
        this.topInset = inset;
    }

}
