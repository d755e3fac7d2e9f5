/*
 * Shows a waiting prompt on the sudoku_verification_prompt layout with a title, a loading
 * indicator and a cancel button. prepareContent looks up the three views, binds the cancel button
 * and registers the views for theming. Pressing cancel runs onCancelClicked and then finishes the
 * prompt with the base transition duration.
 */
package app.sudoku.prompt;

import ee.britebex.android.dustlandsudoku.R;
import ee.britebex.android.view.button.ThemeableButton;
import ee.britebex.android.view.loadingview.LoadingView;
import ee.britebex.android.view.text.TextView;

import ui.prompt.AbstractPrompt;
import ui.skeleton.UiSkeletonArgs;

import kotlin.jvm.functions.Function0;

import app.theme.Theme;

import kotlin.jvm.internal.Intrinsics;

public final class VerifyingPrompt extends AbstractPrompt {
  /**
   * Invoked once per cancel-button press, before finish starts closing the prompt.
   */
  private final Function0 onCancelClicked;
  private final int layoutId;

  /**
   * Filled by findViews. Each later access throws UninitializedPropertyAccessException naming the
   * field if it is still null.
   */
  private TextView titleTextView;
  private LoadingView loadingView;
  private ThemeableButton cancelButton;
  private boolean cancelable;

  @Override
  protected int getLayoutResId() {
    return layoutId;
  }

  @Override
  public boolean isCancelable() {
    // Always false unless changed elsewhere, because nothing in this class sets cancelable.
    return cancelable;
  }

  public VerifyingPrompt(
          Function0 onCancelClicked,
          UiSkeletonArgs args,
          Theme theme) {
    super(args, theme);
    this.onCancelClicked = onCancelClicked;
    this.layoutId = R.layout.sudoku_verification_prompt;
  }

  @Override
  protected void prepareContent() {
    findViews();
    // The click binding needs cancelButton, so findViews must run first.
    bindCancelClick();
    applyTheme();
  }

  private void findViews() {
    titleTextView = (TextView) findRootViewById(R.id.verifying_text_view);
    loadingView = (LoadingView) findRootViewById(R.id.loading_view);
    cancelButton = (ThemeableButton) findRootViewById(R.id.cancel_button);
  }

  private void bindCancelClick() {
    ThemeableButton cancelButton = this.cancelButton;
    if (cancelButton == null) {
      Intrinsics.throwUninitializedPropertyAccessException("cancelButton");
      cancelButton = null;
    }
    cancelButton.setOnClickListener(v -> {
      cancelAndDismiss();
    });
  }

  /**
   * The callback runs first, then finish is called with no result and the base transition
   * duration.
   */
  private void cancelAndDismiss() {
    onCancelClicked.invoke();
    finish(null, getTransitionDuration());
  }

  /**
   * Checks each of the three fields, failing on the first null one, then registers all three, the
   * loading view included, in one addThemables call.
   */
  private void applyTheme() {
    TextView titleTextView = this.titleTextView;
    if (titleTextView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("titleTextView");
      titleTextView = null;
    }
    LoadingView loadingView = this.loadingView;
    if (loadingView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("loadingView");
      loadingView = null;
    }
    ThemeableButton cancelButton = this.cancelButton;
    if (cancelButton == null) {
      Intrinsics.throwUninitializedPropertyAccessException("cancelButton");
      cancelButton = null;
    }
    addThemables(
            titleTextView,
            loadingView,
            cancelButton
    );
  }
}
