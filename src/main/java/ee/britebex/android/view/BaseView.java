/*
 * Provides an abstract custom view that leaves geometry to a Bounds, drawing to a Drawer and theme
 * storage to a ViewParams, all supplied by the subclass. onMeasure stores the padding as insets on
 * the bounds, sizes each axis and writes the content rectangle into the bounds, then calls the
 * onAfterMeasure hook. Touch events go to both gesture detectors, then up and cancel events go to
 * the gesture listener. As a RedrawListener, the view turns redraw requests into an invalidate on
 * the next animation frame.
 */
package ee.britebex.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import redraw.RedrawListener;

import app.theme.Theme;
import app.theme.Themable;

public abstract class BaseView extends View implements Themable, RedrawListener {

    /**
     * Each detector starts with its own GestureListener, separate from gestures below. If a
     * subclass overrides getGestures, it must call resetDetectors before its listener receives
     * detector callbacks.
     */
    private GestureDetector gestureDetector = new GestureDetector(this.getContext(), new GestureListener());
    private ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(this.getContext(), new GestureListener());
    private final GestureListener gestures = new GestureListener();

    public BaseView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Fills the bounds' top and bottom and returns the measured height. With no fixed height, the
     * full spec size is used. For example, size 1000 with padding 20 and 20 gives top 20, bottom
     * 980 and returns 1000. With a fixed height of 300 under AT_MOST 1000, the wanted 340 fits, so
     * the bounds are 20 to 320 and 340 is returned.
     */
    private final int measureHeight(int heightMeasureSpec) {
        int size = MeasureSpec.getSize(heightMeasureSpec);
        float paddingTop = getPaddingTop();
        float paddingBottom = getPaddingBottom();
        Float fixedHeight = getBounds().getFixedHeight();
        if (fixedHeight == null) {
            getBounds().top = paddingTop;
            getBounds().bottom = size - paddingBottom;
            return size;
        }
        int mode = MeasureSpec.getMode(heightMeasureSpec);

        //how tall would the component like to be
        int wantedHeight = getPaddingTop() + (int) fixedHeight.floatValue() + getPaddingBottom();

        // The full spec size is used for EXACTLY, or for AT_MOST when the wanted size does not fit;
        // otherwise the fixed height plus padding is used.
        if (mode != MeasureSpec.UNSPECIFIED && (mode != MeasureSpec.AT_MOST || wantedHeight >= size)) {
            getBounds().top = paddingTop;
            getBounds().bottom = size - paddingBottom;
            return size;
        }

        getBounds().top = paddingTop;
        // The bounds use the exact float height, while the returned size truncates the fixed
        // height to an int.
        getBounds().bottom = paddingTop + fixedHeight;
        return wantedHeight;
    }

    /**
     * Mirrors measureHeight for the horizontal axis. Under AT_MOST 200 with a fixed width of 300
     * and padding 20 and 20, the wanted 340 does not fit, so the bounds are 20 to 180 and 200 is
     * returned.
     */
    private final int measureWidth(int widthMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        float paddingLeft = getPaddingLeft();
        float paddingRight = getPaddingRight();

        Float fixedWidth = getBounds().getFixedWidth();
        
        if (fixedWidth == null) {
            getBounds().left = paddingLeft;
            getBounds().right = size - paddingRight;
            return size;
        }
        
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int wantedWidth = getPaddingLeft() + (int) fixedWidth.floatValue() + getPaddingRight();

        if (mode != MeasureSpec.UNSPECIFIED && (mode != MeasureSpec.AT_MOST || wantedWidth >= size)) {
            getBounds().left = paddingLeft;
            getBounds().right = size - paddingRight;
            return size;
        }
        
        getBounds().left = paddingLeft;
        getBounds().right = paddingLeft + fixedWidth;
        return wantedWidth;
    }

    @Override
    public void invalidateOnAnimation() {
        // Schedules a redraw for the next animation frame instead of invalidating right away.
        postInvalidateOnAnimation();
    }

    protected final GestureDetector getGestureDetector() {
        return this.gestureDetector;
    }

    protected GestureListener getGestures() {
        return this.gestures;
    }

    protected final ScaleGestureDetector getScaleGestureDetector() {
        return this.scaleGestureDetector;
    }

    public Theme getTheme() {
        // The theme lives in the subclass's ViewParams, not in this view.
        return this.getParams().getTheme();
    }

    /**
     * Rebuilds both detectors around the current getGestures listener.
     */
    protected final void resetDetectors() {
        this.gestureDetector = new GestureDetector(this.getContext(), this.getGestures());
        this.scaleGestureDetector = new ScaleGestureDetector(this.getContext(), this.getGestures());
    }

    /**
     * Runs after both axes have written into the bounds, so overrides can read the final content
     * rectangle.
     */
    protected void onAfterMeasure() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        this.getDrawer().draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Stores the padding as insets so Bounds.getPaddedRect can grow the content rectangle back
        // to the full view.
        this.getBounds().setLeftInset(this.getPaddingLeft());
        this.getBounds().setTopInset(this.getPaddingTop());
        this.getBounds().setRightInset(this.getPaddingRight());
        this.getBounds().setBottomInset(this.getPaddingBottom());
        // Width is measured before height; each writes its own pair of edges into the bounds.
        this.setMeasuredDimension(this.measureWidth(widthMeasureSpec), this.measureHeight(heightMeasureSpec));
        this.onAfterMeasure();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (motionEvent == null) {
            return false;
        } else {
            // Both detectors see every event, because the gesture detector is called first in the
            // condition below, before any short-circuit.
            boolean scaleHandled = this.scaleGestureDetector.onTouchEvent(motionEvent);
            boolean handled;
            if (!this.gestureDetector.onTouchEvent(motionEvent) && !scaleHandled) {
                handled = false;
            } else {
                handled = true;
            }

            switch (motionEvent.getAction()) {
                // getAction is not masked, so pointer-indexed actions fall to the default branch.
                case MotionEvent.ACTION_UP:
                    return this.getGestures().onTouchUp(motionEvent) || handled;
                case MotionEvent.ACTION_CANCEL:
                    return this.getGestures().onTouchCancel(motionEvent) || handled;
                default:
                    return handled;
            }
        }
    }

    protected final void setGestureDetector(GestureDetector gestureDetector) {
        Intrinsics.checkNotNullParameter(gestureDetector, "<set-?>");
        this.gestureDetector = gestureDetector;
    }

    protected final void setScaleGestureDetector(ScaleGestureDetector scaleGestureDetector) {
        Intrinsics.checkNotNullParameter(scaleGestureDetector, "<set-?>");
        this.scaleGestureDetector = scaleGestureDetector;
    }

    @Override
    public void setTheme(Theme theme) {
        // Stores the theme in the params and redraws the view.
        Intrinsics.checkNotNullParameter(theme, "value");
        this.getParams().setTheme(theme);
        this.invalidate();
    }

    protected abstract Bounds getBounds();

    protected abstract Drawer getDrawer();

    protected abstract ViewParams getParams();

}
