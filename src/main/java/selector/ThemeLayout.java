package selector;

import android.os.SystemClock;
import android.view.animation.DecelerateInterpolator;

import animator.FloatAnimation;

/**
 * The selector's animations: expanding and collapsing, the scroll springing back into range,
 * the selection ring moving to the new theme, and the stretch of a vertical drag.
 */
public final class ThemeLayout {

    private static final long DURATION = 300L;

    private final ThemeState state;
    private final ThemeScroller scroller;
    private FloatAnimation expansion = new FloatAnimation(0f, 0f, 0L, new DecelerateInterpolator());
    private FloatAnimation scroll = new FloatAnimation(0f, 0f, 0L, new DecelerateInterpolator());
    private FloatAnimation selection = new FloatAnimation(0f, 0f, 0L, new DecelerateInterpolator());
    private FloatAnimation stretch = new FloatAnimation(0f, 0f, 0L, new DecelerateInterpolator());
    private float settledExpansion;
    private float stretchValue;
    private boolean scrollPending;

    public ThemeLayout(ThemeState state, ThemeScroller scroller) {
        this.state = state;
        this.scroller = scroller;
    }

    public void animateExpand() {
        animateExpansionTo(1f);
    }

    public void animateCollapse() {
        animateExpansionTo(0f);
    }

    private void animateExpansionTo(float target) {
        long now = SystemClock.uptimeMillis();
        expansion = new FloatAnimation(getExpansion(now), target, DURATION, new DecelerateInterpolator());
        expansion.start(now);
        settledExpansion = target;
    }

    /**
     * Jumps to the collapsed look without animating.
     */
    public void collapseImmediately() {
        stopAnimations();
        settledExpansion = 0f;
        stretchValue = 0f;
    }

    /**
     * Freezes every animation at the value it shows now.
     */
    public void stopAnimations() {
        long now = SystemClock.uptimeMillis();
        apply(now);
        settledExpansion = getExpansion(now);
        stretchValue = getStretch(now);
        expansion.cancel();
        scroll.cancel();
        scrollPending = false;
        selection.cancel();
        stretch.cancel();
    }

    public void snapBack() {
        long now = SystemClock.uptimeMillis();
        float offset = state.getScrollOffset();
        float target = Math.max(scroller.getMinScrollOffset(), Math.min(scroller.getMaxScrollOffset(), offset));
        scroll = new FloatAnimation(offset, target, DURATION, new DecelerateInterpolator());
        scroll.start(now);
        scrollPending = true;
    }

    public void applyVerticalDrag(float distanceY) {
        long now = SystemClock.uptimeMillis();
        float limit = scroller.getItemSize() / 2f;
        float value = Math.max(-limit, Math.min(limit, getStretch(now) - distanceY));
        // The stretch springs back once the finger stops pulling.
        stretch = new FloatAnimation(value, 0f, DURATION, new DecelerateInterpolator());
        stretch.start(now);
        stretchValue = 0f;
    }

    public void animateSelection(int fromIndex, int toIndex) {
        long now = SystemClock.uptimeMillis();
        selection = new FloatAnimation(fromIndex, toIndex, DURATION, new DecelerateInterpolator());
        selection.start(now);
    }

    /**
     * Writes the running scroll animation into the state, so drawing and dragging see it.
     */
    public void apply(long now) {
        if (scroll.isRunningAt(now)) {
            state.setScrollOffset(scroll.valueAt(now));
        } else if (scrollPending) {
            state.setScrollOffset(scroll.valueAt(now));
            scrollPending = false;
        }
    }

    /** 0 collapsed .. 1 expanded. */
    public float getExpansion(long now) {
        return expansion.isRunningAt(now) ? expansion.valueAt(now) : settledExpansion;
    }

    /** Where the selection ring is, as a (fractional) theme index. */
    public float getSelectionPosition(long now) {
        return selection.isRunningAt(now) ? selection.valueAt(now) : state.getActiveThemeIndex();
    }

    /** Vertical stretch in pixels from a vertical drag. */
    public float getStretch(long now) {
        return stretch.isRunningAt(now) ? stretch.valueAt(now) : stretchValue;
    }

    public boolean isAnimating(long now) {
        return expansion.isRunningAt(now) || scroll.isRunningAt(now) || selection.isRunningAt(now)
                || stretch.isRunningAt(now);
    }
}
