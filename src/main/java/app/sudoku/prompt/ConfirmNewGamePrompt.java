/*
 * Builds a confirmation prompt for starting a new game by filling the shared SimplePromptArgs and
 * handing them to SimplePromptView. The new-game label travels with onConfirmed, and the cancel
 * label and the progress-lost message fill their own slots. onCancelled is passed further down,
 * and the remaining slots stay null or false.
 */
package app.sudoku.prompt;

import ee.britebex.android.dustlandsudoku.R;

import app.prompt.SimplePromptArgs;

import ui.skeleton.UiSkeletonArgs;

import app.prompt.SimplePromptView;

import kotlin.jvm.functions.Function0;

import app.theme.Theme;

public final class ConfirmNewGamePrompt extends SimplePromptView {
  public ConfirmNewGamePrompt(
          Function0 onConfirmed,
          Function0 onCancelled,
          UiSkeletonArgs args,
          Theme theme) {
    super(
            args,
            // 344 is the mask of arguments left at their default values
            new SimplePromptArgs(
                    args.getContext().getString(R.string.button_new_game),
                    onConfirmed,
                    args.getContext().getString(R.string.cancel),
                    null,
                    null,
                    args.getContext().getString(R.string.prompt_message_progress_lost),
                    null,
                    onCancelled,
                    false,
                    344,
                    null
            ),
            theme
    );
  }
}
