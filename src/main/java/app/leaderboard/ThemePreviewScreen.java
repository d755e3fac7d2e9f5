/*
 * Shows a sample sudoku and cycles it through a list of themes so a theme pack can be previewed.
 * prepareContent picks the theme list from the SKU id and starts a background thread with its own
 * Looper. On each message with what 0, that thread's handler applies the next theme with an
 * animation, and the animation's callback posts another message 500 ms later. onFinished quits the
 * loop, restores the theme held when the screen was built and shows the theme selector again.
 * Progress saving and the game start hooks do nothing here.
 */
package app.leaderboard;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.util.DurationUnitsKt;

import kotlin.jvm.internal.Intrinsics;

import ee.britebex.android.dustlandsudoku.R;
import ee.britebex.android.view.timecounter.TimeCounter;

import app.game.SudokuScreen;

import java.util.List;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;

import ui.skeleton.UiSkeletonActivity;

import storage.SampleSudoku;

import app.palette.ThemeRepository;

import app.theme.Theme;

import app.sudoku.state.GameState;

import app.sudoku.solver.Difficulty;

import app.store.ScreenArgs;

public final class ThemePreviewScreen extends SudokuScreen {

  public static final Companion companion = new Companion();
  private static final String tag = ThemePreviewScreen.class.getSimpleName();

  private final Theme initialTheme;
  private final int layoutRes = R.layout.theme_preview;
  @Override
  public int getLayoutResId() { return layoutRes; }

  /**
   * Product id from the shop item; it chooses the theme list and is saved in the arguments bundle.
   */
  private final String themeSkuId;
  private final String themePackName;
  private List themes;
  /**
   * Next position in themes, kept in 0..size-1 by showNextTheme, which runs only on the handler
   * thread.
   */
  private int themeIndex;
  private volatile ThemeCycleHandler handler;

  public ThemePreviewScreen(String themeSkuId, String themePackName, ScreenArgs args, Theme theme) {
    super(args, SampleSudoku.load(args.getContext()), theme);

    this.themePackName = themePackName;
    this.themeSkuId = themeSkuId;
    // Keeps the current theme so onFinished can return to it once the previews are done.
    this.initialTheme = getTheme().snapshot();

  }


  /**
   * Only the exact id amoled_themes selects the AMOLED list; any other id, including null, gets
   * the standard themes, since areEqual compares null without failing.
   */
  private List getThemes() {
    return Intrinsics.areEqual(themeSkuId, "amoled_themes")
        ? ThemeRepository.amoledThemes(getActivity())
        : ThemeRepository.standardThemes(getActivity());
  }

  private void startHandlerThread() {
    // started, non-daemon thread with default class loader, name and priority
    ThreadsKt.thread(true, false, null, null, -1, () -> runHandlerLoop(this));
    // onResumeUi sends the first message right after setup, so the loop thread's handler is waited for.
    while (this.handler == null) Thread.yield();
  }

  private static final Unit runHandlerLoop(ThemePreviewScreen screen) {
    Looper.prepare();
    Looper looper = Looper.myLooper();
    if (looper != null) {
      // The handler is assigned on the background thread; startHandlerThread waits for it.
      screen.handler = new ThemeCycleHandler(looper, () -> advanceTheme(screen));
      Looper.loop();
    }
    return Unit.INSTANCE;
  }

  private static final Unit advanceTheme(ThemePreviewScreen screen) {
    screen.showNextTheme();
    return Unit.INSTANCE;
  }

  private void showNextTheme() {

    List themes = this.themes;
    if (themes == null) {
      // Throws if prepareContent has not stored the list yet; the null assignment after it is
      // never reached.
      Intrinsics.throwUninitializedPropertyAccessException("themes");
      themes = null;
    }
    // Takes the theme at the current index, then wraps: with 3 themes the index runs 0, 1, 2, and
    // after theme 2 is shown it reaches 3 and resets to 0.
    Theme theme = (Theme) themes.get(this.themeIndex++);
    if (this.themeIndex >= this.themes.size()) {
      this.themeIndex = 0;
    }
    animateThemeGlobally(theme, () -> scheduleNextTheme(this));
  }

  private static final Unit scheduleNextTheme(ThemePreviewScreen screen) {
    screen.sendDelayedMessage(500L);
    return Unit.INSTANCE;
  }


  private void sendDelayedMessage(long delayMillis) {
    Message msg = new Message();
    // what 0 is the only code ThemeCycleHandler acts on, and removeMessages below clears by that
    // same code.
    msg.what = 0;
    ThemeCycleHandler themeCycleHandler = this.handler;
    if (themeCycleHandler == null) {
      Intrinsics.throwUninitializedPropertyAccessException("handler");
      themeCycleHandler = null;
    }
    // At most one message waits, so a repeated resume does not start a second cycle.
    themeCycleHandler.removeMessages(0);
    themeCycleHandler.sendMessageDelayed(msg, delayMillis);
  }





  @Override
  public Bundle getArgumentsBundle() {
    Bundle state = new Bundle();
    state.putString("theme_sku_id", themeSkuId);
    state.putString("theme_pack_name", themePackName);
    return state;
  }


  @Override
  protected void loadBoardState(GameState state) {
    Intrinsics.checkNotNullParameter(state, "state");
    getBoardController().loadState(state);
    // Fixed demo state: digit 8 is selected and highlighted, and pencil mode is on.
    getDigitSelectionView().setActiveDigit(8);
    getButtonPencil().setActive(true);
    getSudokuBoardView().setHighlightableDigit(8);
  }

  @Override
  protected void setDurationAndStart(long p) {
    // The counter is set to a fixed 150 seconds and stopped, whatever value is passed in, so the
    // preview clock never runs.
    long duration = DurationUnitsKt.secondsToMillis(150L);
    TimeCounter timeCounter = getTimeCounter();
    timeCounter.setDuration(duration);
    timeCounter.stop();
  }

  @Override
  protected void saveProgress() {
    // don't.
  }

  @Override
  protected void onNewGameStarted(Difficulty difficulty, boolean showInterstitial) {
    Intrinsics.checkNotNullParameter(difficulty, "difficulty");
  }

  @Override
  protected void onGameResumed(Difficulty difficulty) {
    Intrinsics.checkNotNullParameter(difficulty, "difficulty");
  }

  @Override
  protected void prepareContent() {
    // The handler thread is started after the super call and after the list is stored, since the
    // first handled message reads themes.
    super.prepareContent();
    this.themes = getThemes();
    startHandlerThread();
  }

  @Override
  public void onResumeUi() {
    super.onResumeUi();
    // Each resume replaces the pending message; it starts the cycle that scheduleNextTheme keeps
    // going.
    sendDelayedMessage(500L);
  }

  @Override
  public void onFinished() {
    // Shows the theme selector again, which onPreviewClicked hid (setThemeSelectorShown drives it).
    setThemeSelectorShown(true);
    ThemeCycleHandler themeCycleHandler = this.handler;
    if (themeCycleHandler == null) {
      Intrinsics.throwUninitializedPropertyAccessException("handler");
      themeCycleHandler = null;
    }
    // Quitting the looper ends the background thread and drops any message still waiting, so the
    // cycle does not apply another theme after the restore below.
    themeCycleHandler.getLooper().quit();
    animateThemeGlobally(initialTheme, null);
    super.onFinished();
  }

  public static final class Companion {
    private Companion() {}
  }

  /**
   * Handler bound to the background looper; each message with what 0 runs onNextTheme on that
   * thread.
   */
  private static final class ThemeCycleHandler extends Handler {
    private final Function0<Unit> onNextTheme;

    public ThemeCycleHandler(Looper looper, Function0<Unit> onNextTheme) {
      super(looper);
      Intrinsics.checkNotNullParameter(looper, "looper");
      Intrinsics.checkNotNullParameter(onNextTheme, "onNextTheme");
      this.onNextTheme = onNextTheme;
    }

    @Override
    public void handleMessage(Message msg) {
      Intrinsics.checkNotNullParameter(msg, "msg");
      if (msg.what == 0) {
        onNextTheme.invoke();
      }
    }
  }

}
