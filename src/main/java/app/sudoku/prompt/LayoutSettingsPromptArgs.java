/*
 * Holds what LayoutSettingsPrompt needs at start: the listener that receives slider changes, the
 * four starting slider values and four flags choosing which rows are shown. Fields are set only by
 * the constructor and read through getters. equals, hashCode and toString all cover the same nine
 * fields, so two args built from equal inputs compare equal and hash alike.
 */
package app.sudoku.prompt;

import kotlin.jvm.internal.Intrinsics;

public final class LayoutSettingsPromptArgs {

    /**
     * hashCode calls this listener's hashCode directly, so it needs a non-null listener. equals
     * compares it with Intrinsics.areEqual, which also accepts null.
     */
    private LayoutSettingsPrompt.SettingsListener listener;
    /**
     * Starting values passed unchanged to the four sliders' setValue when the prompt binds them.
     */
    private float initialWidth;
    private float initialHeight;
    private float initialPosition;
    private float initialHorizontalPosition;
    /**
     * A false flag hides that row in the prompt; all four false makes the prompt show its failure
     * panel instead.
     */
    private boolean isWidthAllowed;
    private boolean isHeightAllowed;
    private boolean isPositionAllowed;
    private boolean isHorizontalPositionAllowed;

    public LayoutSettingsPromptArgs(
            LayoutSettingsPrompt.SettingsListener listener,
            float initialWidth,
            float initialHeight,
            float initialPosition,
            float initialHorizontalPosition,
            boolean isWidthAllowed,
            boolean isHeightAllowed,
            boolean isPositionAllowed,
            boolean isHorizontalPositionAllowed
    ) {
        this.listener = listener;
        this.initialWidth = initialWidth;
        this.initialHeight = initialHeight;
        this.initialPosition = initialPosition;
        this.initialHorizontalPosition = initialHorizontalPosition;
        this.isWidthAllowed = isWidthAllowed;
        this.isHeightAllowed = isHeightAllowed;
        this.isPositionAllowed = isPositionAllowed;
        this.isHorizontalPositionAllowed = isHorizontalPositionAllowed;
    }

    public final float getInitialHeight() {
        return initialHeight;
    }

    public final float getInitialHorizontalPosition() {
        return initialHorizontalPosition;
    }

    public final float getInitialPosition() {
        return initialPosition;
    }

    public final float getInitialWidth() {
        return initialWidth;
    }

    public final LayoutSettingsPrompt.SettingsListener getListener() {
        return listener;
    }

    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof LayoutSettingsPromptArgs)) return false;
        LayoutSettingsPromptArgs that = (LayoutSettingsPromptArgs) object;
        if (!Intrinsics.areEqual(this.listener, that.listener)) return false;
        // Float.compare is used rather than ==, so NaN equals NaN and 0.0f stays distinct from
        // -0.0f, which matches Float.hashCode.
        if (Float.compare(this.initialWidth, that.initialWidth) != 0) return false;
        if (Float.compare(this.initialHeight, that.initialHeight) != 0) return false;
        if (Float.compare(this.initialPosition, that.initialPosition) != 0) return false;
        if (Float.compare(this.initialHorizontalPosition, that.initialHorizontalPosition) != 0)
            return false;
        if (this.isWidthAllowed != that.isWidthAllowed) return false;
        if (this.isHeightAllowed != that.isHeightAllowed) return false;
        if (this.isPositionAllowed != that.isPositionAllowed) return false;
        return this.isHorizontalPositionAllowed == that.isHorizontalPositionAllowed;
    }

    public final boolean isHeightAllowed() {
        return isHeightAllowed;
    }

    public final boolean isHorizontalPositionAllowed() {
        return isHorizontalPositionAllowed;
    }

    public final boolean isPositionAllowed() {
        return isPositionAllowed;
    }

    /**
     * Folds two fields per step as (result * 31 + a) * 31 + b, and int overflow wraps silently.
     * Boolean.hashCode gives 1231 for true and 1237 for false.
     */
    public int hashCode() {
        int result = this.listener.hashCode();
        result = (result * 31 + Float.hashCode(this.initialWidth)) * 31 + Float.hashCode(this.initialHeight);
        result = (result * 31 + Float.hashCode(this.initialPosition)) * 31 + Float.hashCode(this.initialHorizontalPosition);
        result = (result * 31 + Boolean.hashCode(this.isWidthAllowed)) * 31 + Boolean.hashCode(this.isHeightAllowed);
        result = (result * 31 + Boolean.hashCode(this.isPositionAllowed)) * 31 + Boolean.hashCode(this.isHorizontalPositionAllowed);
        return result;
    }

    public final boolean isWidthAllowed() {
        return isWidthAllowed;
    }

    /**
     * Lists all nine fields in declaration order, with the listener shown through its own
     * toString.
     */
    public String toString() {
        return "LayoutSettingsPromptArgs(listener="
                + this.listener + ", initialWidth=" + this.initialWidth + ", initialHeight=" + this.initialHeight + ", initialPosition=" + this.initialPosition + ", initialHorizontalPosition=" + this.initialHorizontalPosition + ", isWidthAllowed=" + this.isWidthAllowed + ", isHeightAllowed=" + this.isHeightAllowed + ", isPositionAllowed=" + this.isPositionAllowed + ", isHorizontalPositionAllowed=" + this.isHorizontalPositionAllowed + ")";
    }
}
