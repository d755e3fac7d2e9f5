package selector;

import android.graphics.RectF;

import app.util.DensityUtils;

/**
 * Geometry of the selector: swatches of one size in a row that scrolls by the state's offset,
 * and the collapsed button at the right end. A swatch's centre is at
 * {@code bounds.left + scrollOffset + getThemeOffset(index)}.
 */
public final class ThemeScroller {

    private final ThemeState state;
    private final RectF bounds = new RectF();

    public ThemeScroller(ThemeState state) {
        this.state = state;
    }

    public RectF getBounds() {
        return bounds;
    }

    public float getItemSize() {
        return Math.min(bounds.height(), DensityUtils.dpToPx(44f, state.getContext()));
    }

    public float getSpacing() {
        return getItemSize() * 0.4f;
    }

    public RectF getCollapsedBounds() {
        float size = getItemSize();
        float top = bounds.centerY() - size / 2f;
        return new RectF(bounds.right - size, top, bounds.right, top + size);
    }

    public float getThemeOffset(int index) {
        return index * (getItemSize() + getSpacing()) + getItemSize() / 2f;
    }

    public float getViewportWidth() {
        return bounds.width();
    }

    private float getContentWidth() {
        int count = state.getThemeChoice().size();
        return count == 0 ? 0f : count * getItemSize() + (count - 1) * getSpacing();
    }

    /** True when all swatches fit, and the row is then centred. */
    private boolean fits() {
        return getContentWidth() + 2f * getSpacing() <= getViewportWidth();
    }

    public float getMaxScrollOffset() {
        return fits() ? (getViewportWidth() - getContentWidth()) / 2f : getSpacing();
    }

    public float getMinScrollOffset() {
        return fits() ? getMaxScrollOffset() : getViewportWidth() - getContentWidth() - getSpacing();
    }

    public boolean isWithinBounds() {
        float offset = state.getScrollOffset();
        return offset >= getMinScrollOffset() && offset <= getMaxScrollOffset();
    }

    /**
     * The index of the swatch under x, or -1.
     */
    public int themeIndexAt(float x, float y) {
        float half = getItemSize() / 2f;
        if (Math.abs(y - bounds.centerY()) > half) return -1;
        for (int i = 0; i < state.getThemeChoice().size(); i++) {
            float centre = bounds.left + state.getScrollOffset() + getThemeOffset(i);
            if (Math.abs(x - centre) <= half + getSpacing() / 2f) return i;
        }
        return -1;
    }
}
