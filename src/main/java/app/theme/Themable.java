package app.theme;

/**
 * Anything that takes the current theme: views, screens and prompts.
 */
public interface Themable {

    /**
     * The theme may be a transitional blend (isTransitional true) as well as a named theme.
     */
    void setTheme(Theme theme);
}
