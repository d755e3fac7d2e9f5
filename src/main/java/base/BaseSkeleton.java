package base;

import androidx.annotation.NonNull;

import app.theme.Themable;
import app.theme.Theme;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the theme of a screen or prompt and passes every new theme on to the views registered
 * with {@link #addThemables}.
 */
public abstract class BaseSkeleton {

    private final List<Themable> themables = new ArrayList<>();
    private @NonNull Theme theme;

    public BaseSkeleton(@NonNull Theme initialTheme) {
        this.theme = initialTheme;
    }

    public @NonNull Theme getTheme() {
        return theme;
    }

    /**
     * Only views already registered are told. Views added later take the current theme in
     * addThemables.
     */
    public void setTheme(@NonNull Theme theme) {
        this.theme = theme;
        for (Themable themable : themables) {
            themable.setTheme(theme);
        }
    }

    /** Registers views that follow this skeleton's theme; each takes the current theme at once. */
    public final void addThemables(@NonNull Themable... views) {
        // Duplicates are kept, so a view added twice is themed twice on every change.
        Collections.addAll(themables, views);
        for (Themable view : views) {
            view.setTheme(theme);
        }
    }
}
