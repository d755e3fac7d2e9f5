/*
 * Keeps its look in step with four inputs: theme, active, locked and an optional idle colour
 * function. Each setter calls refresh. refresh computes one content colour and applies it to the
 * text and to the tint of the compound drawables, and colours the background fill and outline.
 * Active takes precedence over the idle colour, and locked is applied on top of either.
 */
package ee.britebex.android.view.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import app.theme.Themable;
import app.theme.Theme;
import app.util.DensityUtils;

import kotlin.jvm.functions.Function1;

/**
 * A rounded, outlined button coloured by the theme. Its label comes from android:text and an icon
 * from the compound drawables (e.g. android:drawableTop), tinted like the text. Active (e.g.
 * pencil mode on) fills it with the accent colour; locked dims it but keeps it clickable.
 */
public class ThemeableButton extends AppCompatTextView implements Themable {

    private final GradientDrawable background = new GradientDrawable();
    private Theme theme = new Theme();
    private boolean active;
    private boolean locked;
    private Function1<? super Theme, Integer> idleContentColor;

    public ThemeableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setFocusable(true);
        setGravity(Gravity.CENTER);
        setTypeface(DensityUtils.getMediumTypeface(context));
        int padding = (int) DensityUtils.dpToPx(10f, context);
        // Default padding is applied only when none was set, judged by the left and top: 10 dp
        // vertical and 20 dp horizontal.
        if (getPaddingLeft() == 0 && getPaddingTop() == 0) {
            setPadding(padding * 2, padding, padding * 2, padding);
        }
        background.setCornerRadius(DensityUtils.dpToPx(12f, context));
        setBackground(background);
        refresh();
    }

    public Theme getTheme() {
        return theme;
    }

    @Override
    public void setTheme(Theme theme) {
        this.theme = theme;
        refresh();
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
        refresh();
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        refresh();
    }

    /**
     * Gives the content colour per theme instead of the theme's own, e.g. for a dimmed button.
     */
    public void setIdleContentColor(Function1<? super Theme, Integer> idleContentColor) {
        this.idleContentColor = idleContentColor;
        refresh();
    }

    private void refresh() {
        int content;
        if (active) {
            content = theme.getHighlightTextColor();
            background.setColor(theme.getAccentColor());
        } else {
            // The function is called on each refresh with the current theme, so its colour follows
            // theme changes.
            content = idleContentColor != null ? idleContentColor.invoke(theme) : theme.getContentColor();
            background.setColor(Color.TRANSPARENT);
        }
        if (locked) {
            // Keeps the RGB and sets the alpha to 0x80, about half opacity; for example 0xFF336699
            // becomes 0x80336699.
            content = (content & 0x00FFFFFF) | 0x80000000;
        }
        background.setStroke((int) DensityUtils.dpToPx(1.5f, getContext()),
                active ? theme.getAccentColor() : theme.getLineColor());
        setTextColor(content);
        // The icons get the same colour as the label, including the reduced alpha when locked.
        TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(content));
        for (Drawable drawable : getCompoundDrawables()) {
            // Alpha 128 on the drawables themselves matches the 0x80 alpha given to the text.
            if (drawable != null) drawable.setAlpha(locked ? 128 : 255);
        }
        invalidate();
    }
}
