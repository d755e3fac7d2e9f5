/*
 * Provides the base for drawing code used by BaseView.onDraw. Subclasses draw in draw(Canvas) and
 * call invalidate to ask the listener for a redraw on the next animation frame. invalidate does
 * nothing when no listener was given.
 */
package ee.britebex.android.view;

import android.graphics.Canvas;

import kotlin.jvm.internal.DefaultConstructorMarker;

import redraw.RedrawListener;

public abstract class Drawer {

    private final RedrawListener invalidator;

    public Drawer(RedrawListener redrawListener) {
        this.invalidator = redrawListener;
    }

    // Default-argument constructor: bit 0 of the mask leaves the listener unset
    public Drawer(RedrawListener redrawListener, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : redrawListener);
    }

    public abstract void draw(Canvas canvas);

    /**
     * With a BaseView as listener, this leads to postInvalidateOnAnimation.
     */
    protected final void invalidate() {
        RedrawListener redrawListener = this.invalidator;

        if (redrawListener != null) {
            redrawListener.invalidateOnAnimation();
        }

    }

}
