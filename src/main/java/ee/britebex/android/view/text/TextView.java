/*
 * A themed text view that chooses a bold or regular typeface and, once a theme is set, takes its
 * colors from that theme, switching to the theme's highlight background and text colors while
 * highlighted. The bold and highlight flags live in fields and are re-applied whenever they
 * change.
 */
package ee.britebex.android.view.text;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.theme.Theme;
import app.theme.Themable;

import app.util.DensityUtils;

public class TextView extends AppCompatTextView implements Themable {

    public TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No theme can be set yet at this point, so only the typeface is applied here and colors
        // wait for setTheme.
        refresh();
    }

    private Typeface getTextTypeface() {
        return bold ? DensityUtils.getBoldTypeface(getContext()) : DensityUtils.getRegularTypeface(getContext());
    }

    private void refresh() {
        updateTypeface();
        if (theme != null) setColor(theme);
    }

    private void updateTypeface() {
        setTypeface(getTextTypeface());
    }

    public Theme getTheme() {
        return theme;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
        updateTypeface();
        // Bold changes take effect without any theme, since only the typeface is swapped.
        postInvalidate();
    }

    private Theme theme;
    protected void setColor(Theme theme) {
        if (highlighted) {
            setBackgroundColor(theme.getHighlightBackgroundColor());
            setTextColor(theme.getHighlightTextColor());
        } else {
            // A transparent background clears a highlight background left from an earlier call.
            setBackgroundColor(Color.TRANSPARENT);
            setTextColor(theme.getTextColor());
        }
    }

    private boolean highlighted;
    public boolean isHighlighted() {
        return highlighted;
    }

    public void setHighlighted(boolean value) {
        highlighted = value;
        // Re-applies the current theme so the new highlight state shows; before any theme is set,
        // setTheme applies the state later.
        if (theme != null) setTheme(theme);
    }

    @Override
    public void setTheme(Theme theme) {
        // Kept so later highlight changes can re-apply it; setColor reads its colors, so a null
        // theme here throws.
        this.theme = theme;
        setColor(theme);
    }

    private boolean bold;

}
