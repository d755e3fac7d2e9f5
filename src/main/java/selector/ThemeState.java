/*
 * Holds the selector values that ThemeScroller and ThemeRenderer read: the offered themes, the
 * active theme, the scroll offset and the expanded flag. Nothing here checks values against each
 * other. The index is not bounded by the list, and the offset is not clamped;
 * ThemeScroller.isWithinBounds reports whether it lies in range. It starts with an empty list, a
 * default Theme, auto-collapse on, collapsed and offset 0.
 */
package selector;

import android.content.Context;

import app.theme.Theme;

import java.util.Collections;
import java.util.List;

/**
 * The theme selector's state: the themes on offer, the active one, scroll and expansion.
 */
public final class ThemeState {

    private final Context context;
    /**
     * Not checked against themeChoice's size.
     */
    private int activeThemeIndex;
    private boolean doesAutoCollapse = true;
    private Theme theme = new Theme();
    /**
     * The setter keeps the given list itself, unchecked-cast to List<Theme>, so later changes made
     * through the caller's list show here.
     */
    private List<Theme> themeChoice = Collections.emptyList();
    /**
     * Added to bounds.left when placing swatches; it becomes negative as the row scrolls left.
     */
    private float scrollOffset;
    private boolean expanded;

    public ThemeState(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public int getActiveThemeIndex() {
        return activeThemeIndex;
    }

    public void setActiveThemeIndex(int activeThemeIndex) {
        this.activeThemeIndex = activeThemeIndex;
    }

    public boolean getDoesAutoCollapse() {
        return doesAutoCollapse;
    }

    public void setDoesAutoCollapse(boolean doesAutoCollapse) {
        this.doesAutoCollapse = doesAutoCollapse;
    }

    public Theme getTheme() {
        return theme;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    public List<Theme> getThemeChoice() {
        return themeChoice;
    }

    @SuppressWarnings("unchecked")
    public void setThemeChoice(List<? extends Theme> themeChoice) {
        this.themeChoice = (List<Theme>) themeChoice;
    }

    public float getScrollOffset() {
        return scrollOffset;
    }

    public void setScrollOffset(float scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
