/*
 * Shows its text on a pill-shaped background. The fill, outline and text colour depend on two
 * inputs, active and the theme. Each change to either calls refresh, which recomputes all three
 * colours from scratch.
 */
package ee.britebex.android.view.bubble;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import app.theme.Themable;
import app.theme.Theme;
import app.util.DensityUtils;

/**
 * A small on/off indicator (its label comes from android:text): filled with the accent colour
 * when active, outlined when not.
 */
public class BubbleView extends AppCompatTextView implements Themable {

    private final GradientDrawable background = new GradientDrawable();
    private Theme theme = new Theme();
    private boolean active;

    public BubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTypeface(DensityUtils.getBoldTypeface(context));
        // A 100 dp radius is more than half the height of a small view, so the ends are fully
        // rounded.
        background.setCornerRadius(DensityUtils.dpToPx(100f, context));
        setBackground(background);
        refresh();
    }

    public boolean isActive() {
        return active;
    }

    /** The same state as isActive, for Kotlin's {@code active} property. */
    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
        refresh();
    }

    @Override
    public void setTheme(Theme theme) {
        this.theme = theme;
        refresh();
    }

    private void refresh() {
        // Colour 0 is fully transparent, so an inactive bubble shows only its outline.
        background.setColor(active ? theme.getAccentColor() : 0);
        // A 1.5 dp stroke. When active, the outline uses the same accent colour as the fill, so no
        // separate edge shows.
        background.setStroke((int) DensityUtils.dpToPx(1.5f, getContext()),
                active ? theme.getAccentColor() : theme.getLineColor());
        setTextColor(active ? theme.getHighlightTextColor() : theme.getSecondaryTextColor());
    }
}
