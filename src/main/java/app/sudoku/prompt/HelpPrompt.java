/*
 * Shows a help menu on the help_prompt layout with hint, mismatches, validate, auto-notes and
 * close buttons. The base prompt calls prepareContent, which looks up the views into fields, binds
 * each button to its callback and registers every view for theming. Every button runs its callback
 * and then closes the prompt with the standard transition duration. The hint button can also be
 * locked and relabelled from the hint settings given at construction.
 */
package app.sudoku.prompt;

import ee.britebex.android.dustlandsudoku.R;
import ee.britebex.android.view.button.ThemeableButton;
import ee.britebex.android.view.drawable.ThemeableDrawable;
import ee.britebex.android.view.text.TextView;

import kotlin.jvm.internal.Intrinsics;

import ui.prompt.AbstractPrompt;
import ui.skeleton.UiSkeletonArgs;

import kotlin.jvm.functions.Function0;

import app.theme.Theme;

public final class HelpPrompt extends AbstractPrompt {
  /**
   * Callbacks supplied by the caller. Each takes no arguments and is invoked once per button
   * click, before finish starts closing the prompt.
   */
  private final Function0 onHintClicked;
  private final Function0 onMismatchesClicked;
  private final Function0 onValidateClicked;
  private final Function0 onAutoNotesClicked;
  private final Function0 onCancel;
  /**
   * When false the hint button is locked, but its click listener is still attached.
   */
  private final boolean hintEnabled;
  /**
   * Remaining hint count. Null keeps the layout's own hint label, and zero or less shows the ad
   * label instead of a number.
   */
  private final Integer hintCount;
  private final int layoutId;

  /**
   * View references stay null until findViews runs inside prepareContent. Every later access
   * checks them and throws UninitializedPropertyAccessException naming the field if one is still
   * null.
   */
  private ThemeableDrawable promptIcon;
  private TextView messageView;
  private ThemeableButton hintButton;
  private ThemeableButton mismatchesButton;
  private ThemeableButton validateButton;
  private ThemeableButton autoNotesButton;
  private ThemeableButton closeButton;

  public HelpPrompt(
          UiSkeletonArgs args,
          Theme theme,
          boolean hintEnabled,
          Integer hintCount,
          Function0 onHintClicked,
          Function0 onMismatchesClicked,
          Function0 onValidateClicked,
          Function0 onAutoNotesClicked,
          Function0 onCancel
  ) {
    super(args, theme);
    this.hintEnabled = hintEnabled;
    this.hintCount = hintCount;
    this.onHintClicked = onHintClicked;
    this.onMismatchesClicked = onMismatchesClicked;
    this.onValidateClicked = onValidateClicked;
    this.onAutoNotesClicked = onAutoNotesClicked;
    this.onCancel = onCancel;
    layoutId = R.layout.help_prompt;
  }

  @Override
  protected int getLayoutResId() {
    return layoutId;
  }

  /**
   * A click on the prompt body only reports cancellation through onCancel. Unlike the close
   * button, it does not call finish here.
   */
  @Override
  protected void onPromptClicked() {

    this.onCancel.invoke();
  }

  @Override
  protected void prepareContent() {
    // Order matters: bindClicks and applyTheme read the view fields, so findViews must fill them
    // first.
    findViews();
    bindClicks();
    applyTheme();
  }

  private void findViews() {
    promptIcon = (ThemeableDrawable) findRootViewById(R.id.help_icon);
    messageView = (TextView) findRootViewById(R.id.help_message);
    hintButton = (ThemeableButton) findRootViewById(R.id.hint_button);
    mismatchesButton = (ThemeableButton) findRootViewById(R.id.mismatches_button);
    validateButton = (ThemeableButton) findRootViewById(R.id.validate_button);
    autoNotesButton = (ThemeableButton) findRootViewById(R.id.auto_notes_button);
    closeButton = (ThemeableButton) findRootViewById(R.id.close_button);
  }

  private void bindClicks() {
    // updateHintLabel also reads hintButton, so it too depends on findViews having run.
    updateHintLabel();

    ThemeableButton hintButton = this.hintButton;
    if (hintButton == null) {
      Intrinsics.throwUninitializedPropertyAccessException("hintButton");
      hintButton = null;
    }
    // Inverted flag: hintEnabled true unlocks the button, and false locks it.
    hintButton.setLocked(!hintEnabled);

    // The callback runs first, then finish is called with no result and the base transition
    // duration, so the caller's action runs before closing begins.
    hintButton.setOnClickListener(view ->  {
      onHintClicked.invoke();
      finish(null, getTransitionDuration());
    });

    ThemeableButton mismatchesButton = this.mismatchesButton;
    if (mismatchesButton == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mismatchesButton");
      mismatchesButton = null;
    }
    mismatchesButton.setOnClickListener(view -> {
      onMismatchesClicked.invoke();
      finish(null, getTransitionDuration());
    });
    ThemeableButton validateButton = this.validateButton;
    if (validateButton == null) {
      Intrinsics.throwUninitializedPropertyAccessException("validateButton");
      validateButton = null;
    }
    validateButton.setOnClickListener(view -> {
      onValidateClicked.invoke();
      finish(null, getTransitionDuration());
    });

    ThemeableButton autoNotesButton = this.autoNotesButton;
    if (autoNotesButton == null) {
      Intrinsics.throwUninitializedPropertyAccessException("autoNotesButton");
      autoNotesButton = null;
    }
    autoNotesButton.setOnClickListener(view -> {
      onAutoNotesClicked.invoke();
      finish(null, getTransitionDuration());
    });

    ThemeableButton closeButton = this.closeButton;
    if (closeButton == null) {
      Intrinsics.throwUninitializedPropertyAccessException("closeButton");
      closeButton = null;
    }
    // Close runs the same onCancel callback as a tap on the prompt body, but it also closes the
    // prompt itself.
    closeButton.setOnClickListener(view -> {
      this.onCancel.invoke();
      finish(null, getTransitionDuration());
    });
  }

  // Puts the hint count, or the ad label when none are left, into the hint button text.
  private void updateHintLabel() {
    Integer count = this.hintCount;
    // Example: a count of 3 gives the detail "3", which is formatted into
    // hint_with_detail_pattern. A count of 0 gives the ad string as the detail. String.format uses
    // the default locale.
    if (count != null) {
      String detail = count > 0 ? String.valueOf(count) : getStringById(R.string.ad);
      String pattern = getStringById(R.string.hint_with_detail_pattern);
      String label = String.format(pattern, detail);
      ThemeableButton hintButton = this.hintButton;
      if (hintButton == null) {
        Intrinsics.throwUninitializedPropertyAccessException("hintButton");
        hintButton = null;
      }
      hintButton.setText(label);
    }
  }

  /**
   * Gathers all seven looked-up views, failing on the first one still null, and registers them in
   * one addThemables call.
   */
  private void applyTheme() {
    ThemeableDrawable promptIcon = this.promptIcon;
    if (promptIcon == null) {
      Intrinsics.throwUninitializedPropertyAccessException("promptIcon");
      promptIcon = null;
    }
    TextView messageView = this.messageView;
    if (messageView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("messageView");
      messageView = null;
    }
    ThemeableButton hintButton = this.hintButton;
    if (hintButton == null) {
      Intrinsics.throwUninitializedPropertyAccessException("hintButton");
      hintButton = null;
    }
    ThemeableButton mismatchesButton = this.mismatchesButton;
    if (mismatchesButton == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mismatchesButton");
      mismatchesButton = null;
    }
    ThemeableButton validateButton = this.validateButton;
    if (validateButton == null) {
      Intrinsics.throwUninitializedPropertyAccessException("validateButton");
      validateButton = null;
    }
    ThemeableButton autoNotesButton = this.autoNotesButton;
    if (autoNotesButton == null) {
      Intrinsics.throwUninitializedPropertyAccessException("autoNotesButton");
      autoNotesButton = null;
    }
    ThemeableButton closeButton = this.closeButton;
    if (closeButton == null) {
      Intrinsics.throwUninitializedPropertyAccessException("closeButton");
      closeButton = null;
    }

    addThemables(
            promptIcon,
            messageView,
            hintButton,
            mismatchesButton,
            validateButton,
            autoNotesButton,
            closeButton
    );
  }
}
