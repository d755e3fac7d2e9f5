/*
 * Shows a prompt after a sudoku is completed, with a random congratulation, the puzzle name, the
 * elapsed time and, when a best time exists, a comparison against it. prepareContent finds the
 * views, fills them, and then registers them for theming. populate chooses one of three displays
 * from bestTimeMillis: no earlier time, a new record, or a time that did not beat the record. The
 * close button finishes the prompt, and onFinished runs the onClosed callback after the base class
 * handling.
 */
package app.sudoku.prompt;

import android.view.View;

import kotlin.jvm.functions.Function0;

import ee.britebex.android.dustlandsudoku.R;
import ee.britebex.android.view.button.ThemeableButton;
import ee.britebex.android.view.drawable.ThemeableDrawable;
import ee.britebex.android.view.text.TextView;

import java.util.Random;

import ui.prompt.AbstractPrompt;
import ui.skeleton.UiSkeletonArgs;
import app.theme.Theme;
import app.util.DurationFormatKt;

public final class SudokuFinishedPrompt
   extends AbstractPrompt {

   private final int layoutId;

   private final String sudokuName;
   private final long timeMillis;
   /**
    * Null means no earlier best time exists; any other value is compared with timeMillis to decide
    * whether this run set a record.
    */
   private final Long bestTimeMillis;
   private final Function0 onClosed;

   private TextView congratulationsText;
   private TextView sudokuNameText;
   private View currentTimeSection;
   private TextView currentTimeLabel;
   private ThemeableDrawable currentRecordIcon;
   private TextView currentTimeText;
   private View previousTimeSection;
   private TextView previousTimeLabel;
   private ThemeableDrawable previousRecordIcon;
   private TextView previousTimeText;
   private ThemeableButton closeButton;

   public SudokuFinishedPrompt(String sudokuName, long timeMillis, Long bestTimeMillis, Function0 onClosed,
                               UiSkeletonArgs args, Theme theme) {
      super(args, theme);

      this.sudokuName = sudokuName;
      this.timeMillis = timeMillis;
      this.bestTimeMillis = bestTimeMillis;
      this.onClosed = onClosed;

      layoutId = R.layout.custom_sudoku_finished_prompt;
   }

   @Override
   protected int getLayoutResId() {
      return layoutId;
   }

   @Override
   protected void prepareContent() {
      findViews();
      populate();
      applyTheme();
   }

   private void applyTheme() {
      addThemables(congratulationsText, sudokuNameText, currentTimeLabel, currentRecordIcon, currentTimeText,
         previousTimeLabel, previousRecordIcon, previousTimeText, closeButton);
   }

   @Override
   public void onFinished() {
      super.onFinished();
      // Runs after super.onFinished, so the caller's callback comes once the base prompt has done
      // its own finishing.
      this.onClosed.invoke();
   }

   private void findViews() {
      congratulationsText = (TextView) findRootViewById(R.id.congratulations);
      sudokuNameText = (TextView) findRootViewById(R.id.sudoku_name);
      currentTimeSection = findRootViewById(R.id.current_time_section);
      currentTimeLabel = (TextView) findRootViewById(R.id.current_time_label);
      currentRecordIcon = (ThemeableDrawable) findRootViewById(R.id.current_record_icon);
      currentTimeText = (TextView) findRootViewById(R.id.current_time);
      previousTimeSection = findRootViewById(R.id.previous_time_section);
      previousTimeLabel = (TextView) findRootViewById(R.id.previous_time_label);
      previousRecordIcon = (ThemeableDrawable) findRootViewById(R.id.previous_record_icon);
      previousTimeText = (TextView) findRootViewById(R.id.previous_time);
      closeButton = (ThemeableButton) findRootViewById(R.id.close_button);
   }

   private void populate() {
      var previousTime = bestTimeMillis;

      sudokuNameText.setText(sudokuName);
      congratulationsText.setText(pickCongratulation());
      // The current time is always shown; only its label and the icons vary with the branch below.
      currentTimeText.setText(DurationFormatKt.formatElapsed(timeMillis));
      closeButton.setOnClickListener(this::onCloseClicked);

      if (previousTime == null) {
         showNoPreviousRecord();
      } else if (timeMillis < previousTime) {
         showNewRecord(previousTime);
      } else {
         showOldRecord(previousTime);
      }
   }

   private void showNoPreviousRecord() {
      // With no earlier time, the whole previous-time section is hidden, while the current record
      // icon stays visible.
      previousTimeSection.setVisibility(View.GONE);
      currentTimeLabel.setText(getStringById(R.string.new_record));
   }

   private void showNewRecord(long previousTime) {
      previousTimeText.setText(DurationFormatKt.formatElapsed(previousTime));
      // The new run holds the record, so the record icon is removed from the previous time and
      // kept on the current one.
      previousRecordIcon.setVisibility(View.GONE);
      currentTimeLabel.setText(getStringById(R.string.new_record));
      previousTimeLabel.setText(getStringById(R.string.previous_record));
   }

   private void showOldRecord(long previousTime) {
      previousTimeText.setText(DurationFormatKt.formatElapsed(previousTime));
      // The earlier time is still the record, so its icon stays and the current run's icon is
      // hidden.
      currentRecordIcon.setVisibility(View.GONE);
      currentTimeLabel.setText(getStringById(R.string.your_time));
      previousTimeLabel.setText(getStringById(R.string.current_record));
   }

   private String pickCongratulation() {
      var congrats = getStringArrayById(R.array.congratulations);
      // randomInt is inclusive at both ends, so passing length - 1 covers every index; an empty
      // array gives a limit of 0, and Random.nextInt then throws IllegalArgumentException.
      int index = randomInt(0, congrats.length - 1);

      return congrats[index];
   }

   private int randomInt(int min, int max) {
      var random = new Random();
      // Adding 1 makes max reachable: for min 0 and max 4 the limit is 5, and the method returns a
      // value from 0 to 4.
      int limit = 1 + max - min;
      return random.nextInt(limit) + min;
   }

   private void dismissPrompt() {
      finish(null, getTransitionDuration());
   }

   private void onCloseClicked(View view) {
      dismissPrompt();
   }
}
