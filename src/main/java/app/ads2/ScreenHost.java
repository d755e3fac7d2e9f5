package app.ads2;

import app.theme.Theme;

import androidx.core.graphics.Insets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Host callbacks a screen uses to theme, lock, refresh and leave itself; the callback passed to
 * applyTheme runs after the theme change.
 */
public interface ScreenHost {
  void applyTheme(Theme theme, Function0<Unit> callback);
  Insets createDialog(int id);
  void onBack();
  void refresh();
  void setLocked(boolean locked);
}
