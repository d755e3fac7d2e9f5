package app.host;

import app.theme.Theme;

import androidx.core.graphics.Insets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Host callbacks a screen uses to theme itself, read the system insets, go back, show the About prompt and show or hide the theme selector; the callback passed to
 * applyTheme runs after the theme change.
 */
public interface ScreenHost {
  void applyTheme(Theme theme, Function0<Unit> callback);
  Insets getSystemInsets(int typeMask);
  void navigateBack();
  void showAbout();
  void setThemeSelectorShown(boolean shown);
}
