/*
 * Keeps a list of registered Themable views and forwards every setTheme call to each of them.
 * addThemables applies the current theme at once, so a view added after a theme change still
 * matches. A view registered twice is themed twice.
 */
package theme;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.theme.Themable;
import app.theme.Theme;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A LinearLayout that passes the theme it is given on to the views registered with it.
 */
public class ThemedLayout extends LinearLayout implements Themable {

    private final List<Themable> themables = new ArrayList<>();
    private Theme theme = new Theme();

    public ThemedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void addThemables(Themable... views) {
        Collections.addAll(themables, views);
        for (Themable view : views) {
            view.setTheme(theme);
        }
    }

    public Theme getTheme() {
        return theme;
    }

    @Override
    public void setTheme(Theme theme) {
        this.theme = theme;
        for (Themable view : themables) {
            view.setTheme(theme);
        }
    }
}
