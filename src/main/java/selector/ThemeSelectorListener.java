package selector;

/**
 * What the theme selector's gestures ask of the view.
 */
public interface ThemeSelectorListener {

    void onLongPress();

    void onHorizontalScroll(float distanceX);

    void onTouchDown();

    void onToggleExpanded();

    void onThemeClicked(int index);

    void onVerticalScroll(float distanceY);
}
