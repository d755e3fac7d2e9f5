/*
 * Value holder for the three sizes a CellAnimator derives its widths from; the fields are set only
 * in the constructor.
 */
package ui.animation;

public final class CellAnimatorArgs {

    private float maxWidth;
    private float highlightWidth;
    private float fontSize;

    public CellAnimatorArgs(final float maxWidth, final float highlightWidth, final float fontSize) {
        this.maxWidth = maxWidth;
        this.highlightWidth = highlightWidth;
        this.fontSize = fontSize;
    }

    public final float getFontSize() {
        return this.fontSize;
    }

    public final float getHighlightWidth() {
        return this.highlightWidth;
    }

    public final float getMaxWidth() {
        return this.maxWidth;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        else if (!(o instanceof CellAnimatorArgs)) {
            return false;
        }
        else {
            final CellAnimatorArgs cellAnimatorArgs = (CellAnimatorArgs)o;
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike
            // ==. This keeps equals consistent with Float.hashCode.
            return Float.compare(this.maxWidth, cellAnimatorArgs.maxWidth) == 0 && Float.compare(this.highlightWidth, cellAnimatorArgs.highlightWidth) == 0 && Float.compare(this.fontSize, cellAnimatorArgs.fontSize) == 0;
        }
    }

    public int hashCode() {
        // Folds each field's hash with multiplier 31 in maxWidth, highlightWidth, fontSize order,
        // so swapping two values usually changes the hash.
        return ((Float.hashCode(this.maxWidth) * 31 + Float.hashCode(this.highlightWidth)) * 31 + Float.hashCode(this.fontSize));
    }

    public String toString() {
        return "CellAnimatorArgs(maxWidth=" + this.maxWidth + ", highlightWidth=" + this.highlightWidth + ", fontSize=" + this.fontSize + ")";
    }
}
