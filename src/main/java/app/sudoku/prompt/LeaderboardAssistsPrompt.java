/*
 * Shows a prompt with three assist options and cancel and apply buttons, where clicking an
 * option's container flips the active state of its bubble. The bubbles start from the flags in
 * LeaderboardAssistsPromptArgs, and after that the bubbles alone hold the current choices, because
 * the args are never written back. Apply passes the three bubble states to the args' callback and
 * then closes the prompt. Cancel closes it without calling anything, so any toggles made before
 * cancelling are dropped. prepareContent must look up the views before any other step touches
 * them.
 */
package app.sudoku.prompt;

import android.view.View;

import ee.britebex.android.dustlandsudoku.R;
import ee.britebex.android.view.bubble.BubbleView;
import ee.britebex.android.view.button.ThemeableButton;
import ee.britebex.android.view.text.TextView;

import ui.prompt.AbstractPrompt;
import ui.skeleton.UiSkeletonArgs;
import app.theme.Theme;

public final class LeaderboardAssistsPrompt
   extends AbstractPrompt {

   /**
    * Layout resource handed to AbstractPrompt through getLayoutResId; the constructor fixes it to
    * the leaderboard assists layout.
    */
   private final int layoutId;

   /**
    * Supplies the initial toggle states and the apply callback; only updateBubbles and
    * onApplyClicked read it.
    */
   private final LeaderboardAssistsPromptArgs args;

   private TextView titleText;
   private TextView subText;
   private View highlightDigitContainer;
   private TextView highlightDigitText;
   private BubbleView highlightDigitBubble;
   private View remainingDigitCountContainer;
   private TextView remainingDigitCountText;
   private BubbleView remainingDigitCountBubble;
   private View automaticPencilRemovalContainer;
   private TextView automaticPencilRemovalText;
   private BubbleView automaticPencilRemovalBubble;
   private ThemeableButton cancelButton;
   private ThemeableButton applyButton;

   public LeaderboardAssistsPrompt(UiSkeletonArgs args, LeaderboardAssistsPromptArgs promptArgs, Theme theme) {
      super(args, theme);

      this.args = promptArgs;

      layoutId = R.layout.leaderboard_assists_prompt;
   }

   @Override
   protected int getLayoutResId() {
      return layoutId;
   }

   @Override
   protected void prepareContent() {
      // findViews has to run first, because updateBubbles, setListeners and applyTheme all
      // dereference the view fields it assigns, and those fields are null until then.
      findViews();
      updateBubbles();
      setListeners();
      applyTheme();
   }

   private void applyTheme() {
      // Registers the texts, bubbles and buttons for theming; the three containers are left out
      // and serve only as click targets.
      addThemables(titleText, subText, highlightDigitText, highlightDigitBubble,
         remainingDigitCountText, remainingDigitCountBubble, automaticPencilRemovalText, automaticPencilRemovalBubble,
         cancelButton, applyButton);
   }

   private void findViews() {
      titleText = (TextView) findRootViewById(R.id.leaderboard_assists_prompt_title);
      subText = (TextView) findRootViewById(R.id.leaderboard_assists_prompt_subtext);

      highlightDigitContainer = findRootViewById(R.id.highlight_digit_container);
      highlightDigitText = (TextView) findRootViewById(R.id.highlight_digit_text);
      highlightDigitBubble = (BubbleView) findRootViewById(R.id.highlight_digit_bubble);

      remainingDigitCountContainer = findRootViewById(R.id.remaining_digit_count_container);
      remainingDigitCountText = (TextView) findRootViewById(R.id.remaining_digit_count_text);
      remainingDigitCountBubble = (BubbleView) findRootViewById(R.id.remaining_digit_count_bubble);

      automaticPencilRemovalContainer = findRootViewById(R.id.automatic_pencil_removal_container);
      automaticPencilRemovalText = (TextView) findRootViewById(R.id.automatic_pencil_removal_text);
      automaticPencilRemovalBubble = (BubbleView) findRootViewById(R.id.automatic_pencil_removal_bubble);

      cancelButton = (ThemeableButton) findRootViewById(R.id.leaderboard_assists_prompt_cancel);
      applyButton = (ThemeableButton) findRootViewById(R.id.leaderboard_assists_prompt_apply);
   }

   private void updateBubbles() {
      // Seeds each bubble from the matching flag, so the prompt opens showing the caller's current
      // settings.
      highlightDigitBubble.setActive(args.isHighlightDigitEnabled());
      remainingDigitCountBubble.setActive(args.isRemainingDigitCountEnabled());
      automaticPencilRemovalBubble.setActive(args.isAutomaticPencilRemovalEnabled());
   }

   private void setListeners() {
      // Click listeners go on the container views rather than on the bubbles themselves.
      highlightDigitContainer.setOnClickListener(this::onHighlightDigitClicked);
      remainingDigitCountContainer.setOnClickListener(this::onRemainingDigitCountClicked);
      automaticPencilRemovalContainer.setOnClickListener(this::onAutomaticPencilRemovalClicked);
      cancelButton.setOnClickListener(this::onCancelClicked);
      applyButton.setOnClickListener(this::onApplyClicked);
   }

   private void onHighlightDigitClicked(View view) {
      // The toggle reads the bubble's own state, so two clicks return it to its starting value,
      // and nothing outside the bubble changes until apply.
      highlightDigitBubble.setActive(!highlightDigitBubble.isActive());
   }

   private void onRemainingDigitCountClicked(View view) {
      remainingDigitCountBubble.setActive(!remainingDigitCountBubble.isActive());
   }

   private void onAutomaticPencilRemovalClicked(View view) {
      automaticPencilRemovalBubble.setActive(!automaticPencilRemovalBubble.isActive());
   }

   private void onCancelClicked(View view) {
      // Closes with no result and without invoking onApply, so changes made to the bubbles are
      // discarded.
      finish(null, getTransitionDuration());
   }

   private void onApplyClicked(View view) {
      // Arguments are passed as highlight digit, remaining digit count, then automatic pencil
      // removal, which matches the constructor order of LeaderboardAssistsPromptArgs; the callback
      // runs before the prompt is finished.
      args.getOnApply().invoke(
         highlightDigitBubble.isActive(),
         remainingDigitCountBubble.isActive(),
         automaticPencilRemovalBubble.isActive()
      );
      finish(null, getTransitionDuration());
   }
}
