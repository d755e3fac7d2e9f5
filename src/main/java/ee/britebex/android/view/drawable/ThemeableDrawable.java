/*
 * Tints its image with a single theme colour: the accent colour when usesActiveColor is set,
 * otherwise the icon colour. Each setter stores its input and calls refresh, which replaces the
 * image tint list. A drawable swapped in through setDrawable is therefore tinted at once.
 */
package ee.britebex.android.view.drawable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ImageViewCompat;

import app.theme.Themable;
import app.theme.Theme;

/**
 * An icon (android:src, or setDrawable) tinted with the theme's content colour, or its accent
 * colour when set to use the active colour.
 */
public class ThemeableDrawable extends AppCompatImageView implements Themable {

    private Theme theme = new Theme();
    private boolean usesActiveColor;

    public ThemeableDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Applies the default theme's tint before any theme is set.
        refresh();
    }

    public void setDrawable(Drawable drawable) {
        setImageDrawable(drawable);
        refresh();
    }

    public void setUsesActiveColor(boolean usesActiveColor) {
        this.usesActiveColor = usesActiveColor;
        refresh();
    }

    @Override
    public void setTheme(Theme theme) {
        this.theme = theme;
        refresh();
    }

    private void refresh() {
        int color = usesActiveColor ? theme.getAccentColor() : theme.getIconColor();
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color));
    }
}
