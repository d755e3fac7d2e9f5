/*
 * Shows the details of one saved CustomSudoku (name, creation date, best time and unfinished
 * elapsed time) and offers resume, play, edit, delete and close actions. prepareContent runs three
 * steps in order. findViews fills the view fields, populateViews writes the sudoku's data, sets
 * row visibility and binds the buttons, and applyTheme registers the views for theming. Each
 * action except close passes the same sudoku instance to its callback and then finishes the prompt
 * with the base transition duration. Close only finishes.
 */
package app.sudoku.prompt;

import android.view.View;

import app.util.ColorUtilsKt;
import app.util.DurationFormatKt;

import kotlin.jvm.functions.Function1;

import ee.britebex.android.dustlandsudoku.R;
import ee.britebex.android.view.button.ThemeableButton;
import ee.britebex.android.view.drawable.ThemeableDrawable;
import ee.britebex.android.view.text.TextView;

import java.util.Locale;

import app.theme.Theme;

import ee.britebex.android.dustlandsudoku.data.custom.CustomSudoku;

import ui.prompt.AbstractPrompt;
import ui.skeleton.UiSkeletonArgs;

import kotlin.jvm.internal.Intrinsics;

public final class SavedSudokuPrompt extends AbstractPrompt {
  /**
   * The sudoku shown. It is read during populateViews and passed unchanged to every action
   * callback.
   */
  private final CustomSudoku sudoku;
  /**
   * One-argument callbacks that each receive the sudoku. Each is invoked before finish starts
   * closing the prompt.
   */
  private final Function1 onResumeClicked;
  private final Function1 onPlayClicked;
  private final Function1 onEditClicked;
  private final Function1 onDeleteClicked;
  private final int layoutId;

  /**
   * View references filled by findViews and null until then. The null checks below throw
   * UninitializedPropertyAccessException naming the field when one is still unset.
   */
  private TextView nameView;
  private ThemeableDrawable createdIcon;
  private TextView createdText;
  /**
   * The two containers only get visibility changes in populateViews and are not registered for
   * theming.
   */
  private View recordContainer;
  private ThemeableDrawable recordIcon;
  private TextView recordText;
  private View unfinishedContainer;
  private ThemeableDrawable unfinishedIcon;
  private TextView unfinishedText;
  private ThemeableButton resumeButton;
  private ThemeableButton playButton;
  private ThemeableButton deleteButton;
  private ThemeableButton editButton;
  private ThemeableButton closeButton;

  /**
   * Stores the sudoku and callbacks only. No views exist yet, so nothing is read from the sudoku
   * until prepareContent.
   */
  public SavedSudokuPrompt(
          CustomSudoku sudoku,
          Function1 onResumeClicked,
          Function1 onPlayClicked,
          Function1 onEditClicked,
          Function1 onDeleteClicked,
          UiSkeletonArgs args,
          Theme theme) {
    super(args, theme);
    this.sudoku = sudoku;
    this.onResumeClicked = onResumeClicked;
    this.onPlayClicked = onPlayClicked;
    this.onEditClicked = onEditClicked;
    this.onDeleteClicked = onDeleteClicked;
    this.layoutId = R.layout.custom_sudoku_prompt;
  }

  @Override
  protected int getLayoutResId() {
    return this.layoutId;
  }

  @Override
  protected void prepareContent() {
    // Order matters: populateViews and applyTheme both read the fields that findViews assigns.
    findViews();
    populateViews();
    applyTheme();
  }

  private void findViews() {
    this.nameView = (TextView) findRootViewById(R.id.name);
    this.createdIcon = (ThemeableDrawable) findRootViewById(R.id.created_icon);
    this.createdText = (TextView) findRootViewById(R.id.created_text);
    this.recordContainer = findRootViewById(R.id.record_container);
    this.recordIcon = (ThemeableDrawable) findRootViewById(R.id.record_icon);
    this.recordText = (TextView) findRootViewById(R.id.record_text);
    this.unfinishedContainer = findRootViewById(R.id.unfinished_container);
    this.unfinishedIcon = (ThemeableDrawable) findRootViewById(R.id.unfinished_icon);
    this.unfinishedText = (TextView) findRootViewById(R.id.unfinished_text);
    this.resumeButton = (ThemeableButton) findRootViewById(R.id.resume_button);
    this.playButton = (ThemeableButton) findRootViewById(R.id.play_button);
    this.deleteButton = (ThemeableButton) findRootViewById(R.id.delete_button);
    this.editButton = (ThemeableButton) findRootViewById(R.id.edit_button);
    this.closeButton = (ThemeableButton) findRootViewById(R.id.close_button);
  }

  /**
   * Reads hasProgress and the best time up front, then fills each row and binds each button in
   * turn. Those two results decide row visibility, while the texts use their own "-" fallbacks.
   */
  private void populateViews() {
    // hasProgress drives two things: whether the unfinished row shows and which label the play
    // button gets.
    boolean unfinished = this.sudoku.hasProgress();
    Long recordTimeMs = this.sudoku.getBestTime();
    // The record row is hidden entirely when there is no record time, so the "-" fallback below
    // shows only if getBestTime() returns null on this second call after a non-null first one.
    boolean recordVisible = recordTimeMs != null;
    // This locale is used only for formatting the creation date below.
    Locale locale = getLocaleOrDefault();

    this.nameView.setText(this.sudoku.getName());
    TextView createdText = this.createdText;
    if (createdText == null) {
      Intrinsics.throwUninitializedPropertyAccessException("createdText");
      createdText = null;
    }
    createdText.setText(DurationFormatKt.formatDate(this.sudoku.getCreated(), locale));
    View recordContainer = this.recordContainer;
    if (recordContainer == null) {
      Intrinsics.throwUninitializedPropertyAccessException("recordContainer");
      recordContainer = null;
    }
    // GONE, not INVISIBLE, so a hidden row takes no layout space.
    recordContainer.setVisibility(recordVisible ? View.VISIBLE : View.GONE);
    TextView recordText = this.recordText;
    if (recordText == null) {
      Intrinsics.throwUninitializedPropertyAccessException("recordText");
      recordText = null;
    }
    Long recordTime = this.sudoku.getBestTime();
    String recordTimeText = recordTime != null ? DurationFormatKt.formatElapsed(recordTime) : null;
    recordText.setText(recordTimeText == null ? "-" : recordTimeText);
    ThemeableButton resumeButton = this.resumeButton;
    if (resumeButton == null) {
      Intrinsics.throwUninitializedPropertyAccessException("resumeButton");
      resumeButton = null;
    }
    // The resume listener is attached whatever the progress state; this method never changes the
    // resume button's visibility.
    resumeButton.setOnClickListener(v -> {
      resumeAndDismiss();
    });
    View unfinishedContainer = this.unfinishedContainer;
    if (unfinishedContainer == null) {
      Intrinsics.throwUninitializedPropertyAccessException("unfinishedContainer");
      unfinishedContainer = null;
    }
    // The unfinished row follows hasProgress, while its text comes from getElapsedTime, with "-"
    // when that returns null. A visible row can therefore show "-" if the sudoku reports progress
    // but no elapsed time.
    unfinishedContainer.setVisibility(unfinished ? View.VISIBLE : View.GONE);
    TextView unfinishedText = this.unfinishedText;
    if (unfinishedText == null) {
      Intrinsics.throwUninitializedPropertyAccessException("unfinishedText");
      unfinishedText = null;
    }
    // Example: a null elapsed time yields "-". Any non-null value goes through formatElapsed, the
    // same formatter used for the record time.
    Long unfinishedTime = this.sudoku.getElapsedTime();
    String unfinishedTimeText = unfinishedTime != null ? DurationFormatKt.formatElapsed(unfinishedTime) : null;
    unfinishedText.setText(unfinishedTimeText == null ? "-" : unfinishedTimeText);
    ThemeableButton playButton = this.playButton;
    if (playButton == null) {
      Intrinsics.throwUninitializedPropertyAccessException("playButton");
      playButton = null;
    }
    playButton.setOnClickListener(v -> {
      playAndDismiss();
    });
    // This changes the label only: with saved progress it shows the new-game string, otherwise the
    // play string. Both labels lead to playAndDismiss and onPlayClicked.
    playButton.setText(unfinished ? getStringById(R.string.button_new_game) : getStringById(R.string.play));

    ThemeableButton deleteButton = this.deleteButton;
    if (deleteButton == null) {
      Intrinsics.throwUninitializedPropertyAccessException("deleteButton");
      deleteButton = null;
    }

    // The color is given as a function of Theme rather than a fixed value. smallButtonContentColor
    // computes it for whichever theme the button passes in.
    deleteButton.setIdleContentColor(theme -> smallButtonContentColor(theme));
    deleteButton.setOnClickListener(v -> {
      deleteAndDismiss();
    });

    ThemeableButton editButton = this.editButton;
    if (editButton == null) {
      Intrinsics.throwUninitializedPropertyAccessException("editButton");
      editButton = null;
    }
    // Edit gets the same dimmed idle color as delete; no other button's idle color is set here.
    editButton.setIdleContentColor(theme -> smallButtonContentColor(theme));
    editButton.setOnClickListener(v -> {
      editAndDismiss();
    });
    ThemeableButton closeButton = this.closeButton;
    if (closeButton == null) {
      Intrinsics.throwUninitializedPropertyAccessException("closeButton");
      closeButton = null;
    }
    // The close button is the only action that skips the callbacks entirely.
    closeButton.setOnClickListener(v -> {
      dismissPrompt();
    });
  }

  // Dimmed content color: blends 30% toward the theme's background color.
  private final int smallButtonContentColor(Theme theme) {
    return ColorUtilsKt.blend(theme.getContentColor(), theme.getBackgroundColor(), 0.3f);
  }


  /**
   * Checks each field, then registers twelve views in one addThemables call. The two containers
   * are left out and only have their visibility managed.
   */
  private void applyTheme() {
    TextView nameView = this.nameView;
    if (nameView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("nameView");
      nameView = null;
    }
    ThemeableDrawable createdIcon = this.createdIcon;
    if (createdIcon == null) {
      Intrinsics.throwUninitializedPropertyAccessException("createdIcon");
      createdIcon = null;
    }
    TextView createdText = this.createdText;
    if (createdText == null)  {
      Intrinsics.throwUninitializedPropertyAccessException("createdText");
      createdText = null;
    }
    ThemeableDrawable recordIcon = this.recordIcon;
    if (recordIcon == null) {
      Intrinsics.throwUninitializedPropertyAccessException("recordIcon");
      recordIcon = null;
    }
    TextView recordText = this.recordText;
    if (recordText == null) {
      Intrinsics.throwUninitializedPropertyAccessException("recordText");
      recordText = null;
    }
    ThemeableDrawable unfinishedIcon = this.unfinishedIcon;
    if (unfinishedIcon == null) {
      Intrinsics.throwUninitializedPropertyAccessException("unfinishedIcon");
      unfinishedIcon = null;
    }
    TextView unfinishedText = this.unfinishedText;
    if (unfinishedText == null) {
      Intrinsics.throwUninitializedPropertyAccessException("unfinishedText");
      unfinishedText = null;
    }
    ThemeableButton resumeButton = this.resumeButton;
    if (resumeButton == null) {
      Intrinsics.throwUninitializedPropertyAccessException("resumeButton");
      resumeButton = null;
    }
    ThemeableButton playButton = this.playButton;
    if (playButton == null) {
      Intrinsics.throwUninitializedPropertyAccessException("playButton");
      playButton = null;
    }
    ThemeableButton deleteButton = this.deleteButton;
    if (deleteButton == null) {
      Intrinsics.throwUninitializedPropertyAccessException("deleteButton");
      deleteButton = null;
    }
    ThemeableButton editButton = this.editButton;
    if (editButton == null) {
      Intrinsics.throwUninitializedPropertyAccessException("editButton");
      editButton = null;
    }
    ThemeableButton closeButton = this.closeButton;
    if (closeButton == null) {
      Intrinsics.throwUninitializedPropertyAccessException("closeButton");
      closeButton = null;
    }

    addThemables(
            nameView,
            createdIcon,
            createdText,
            recordIcon,
            recordText,
            unfinishedIcon,
            unfinishedText,
            resumeButton,
            playButton,
            deleteButton,
            editButton,
            closeButton
    );
  }

  /**
   * Close path: no callback, just finish with no result and the base transition duration.
   */
  private void dismissPrompt() {
    finish(null, getTransitionDuration());
  }

  /**
   * All four action methods follow the same pattern: callback with the sudoku first, then finish,
   * so the caller acts on the sudoku before the prompt begins closing.
   */
  private void playAndDismiss() {
    this.onPlayClicked.invoke(this.sudoku);
    finish(null, getTransitionDuration());
  }

  private void resumeAndDismiss() {
    this.onResumeClicked.invoke(this.sudoku);
    finish(null, getTransitionDuration());
  }

  private void editAndDismiss() {
    this.onEditClicked.invoke(this.sudoku);
    finish(null, getTransitionDuration());
  }

  private void deleteAndDismiss() {
    this.onDeleteClicked.invoke(this.sudoku);
    finish(null, getTransitionDuration());
  }
}
