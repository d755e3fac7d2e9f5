package ee.britebex.android.view.swipeselector;

import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;

import ee.britebex.android.view.GestureListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A horizontal drag moves the strip (with resistance past either end) and, on release, it snaps
 * to the nearest label; a tap on an arrow steps one label that way.
 */
public final class SwipeSelectorGestures extends GestureListener {

    private final SwipeSelectorParams params;
    private final SwipeSelectorBounds bounds;
    private final SwipeSelectorAnimations animations;
    private final Function0<Unit> invalidate;
    /** Whether the finger has moved the strip since it went down. */
    private boolean dragged;

    public SwipeSelectorGestures(SwipeSelectorParams params, SwipeSelectorBounds bounds,
                                 SwipeSelectorAnimations animations, Function0<Unit> invalidate) {
        super();
        this.params = params;
        this.bounds = bounds;
        this.animations = animations;
        this.invalidate = invalidate;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        // A running slide stops where it is shown, so the finger takes it from there.
        bounds.setSelectedOffset(animations.getPosition(SystemClock.uptimeMillis()));
        animations.cancelPositionAnim();
        dragged = false;
        InteractionListener listener = params.getInteractionListener();
        if (listener != null) listener.onInteractionStarted();
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY) {
        dragged = true;
        float step = bounds.isOffsetInRange() ? distanceX : distanceX * 0.5f;
        bounds.setSelectedOffset(bounds.getSelectedOffset() + step);
        invalidate.invoke();
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        PointF point = new PointF(event.getX(), event.getY());
        long now = SystemClock.uptimeMillis();
        if (bounds.hitsLeftArrow(point) && !params.isLeftArrowDisabled()) {
            animations.pulseLeft(now);
            select(params.getSelection() - 1, now);
            return true;
        }
        if (bounds.hitsRightArrow(point) && !params.isRightArrowDisabled()) {
            animations.pulseRight(now);
            select(params.getSelection() + 1, now);
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchUp(MotionEvent event) {
        return settle();
    }

    @Override
    public boolean onTouchCancel(MotionEvent event) {
        return settle();
    }

    /**
     * After a drag, snaps to the label nearest to where the strip was let go; after a tap, the
     * strip goes on to the selected label.
     */
    private boolean settle() {
        long now = SystemClock.uptimeMillis();
        int index = dragged ? bounds.getSelection() : params.getSelection();
        if (index >= 0 && index != params.getSelection()) {
            select(index, now);
        } else {
            animations.animatePositionTo(bounds.offsetForIndex(params.getSelection()), now, 300L);
            bounds.updateSelectedOffset();
            invalidate.invoke();
        }
        InteractionListener listener = params.getInteractionListener();
        if (listener != null) listener.onInteractionEnded();
        return true;
    }

    private void select(int index, long now) {
        int old = params.getSelection();
        animations.onSelectionChanged(old, index, now);
        animations.animateToIndex(index, now);
        params.setSelection(index);
        bounds.updateSelectedOffset();
        if (params.getOnSelectionChanged() != null) {
            params.getOnSelectionChanged().invoke(index);
        }
        invalidate.invoke();
    }
}
