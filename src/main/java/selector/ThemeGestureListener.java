package selector;

import android.view.MotionEvent;

import ee.britebex.android.view.GestureListener;

/**
 * Turns touches into the selector's actions. Collapsed, only the button takes touches; the
 * rest of the view lets them through.
 */
public final class ThemeGestureListener extends GestureListener {

    private final ThemeState state;
    private final ThemeScroller scroller;
    private final ThemeSelectorListener listener;

    public ThemeGestureListener(ThemeState state, ThemeScroller scroller, ThemeSelectorListener listener) {
        super();
        this.state = state;
        this.scroller = scroller;
        this.listener = listener;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        if (!state.isExpanded() && !scroller.getCollapsedBounds().contains(event.getX(), event.getY())) {
            return false;
        }
        listener.onTouchDown();
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        if (state.isExpanded()) {
            int index = scroller.themeIndexAt(event.getX(), event.getY());
            if (index >= 0) {
                listener.onThemeClicked(index);
                return true;
            }
        }
        listener.onToggleExpanded();
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY) {
        if (state.isExpanded() && Math.abs(distanceX) >= Math.abs(distanceY)) {
            listener.onHorizontalScroll(distanceX);
        } else {
            listener.onVerticalScroll(distanceY);
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent event) {
        listener.onLongPress();
    }
}
