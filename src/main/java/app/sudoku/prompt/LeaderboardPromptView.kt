/*
 * Shows a leaderboard prompt for a finished sudoku. It shows a random congratulation and the
 * formatted difficulty, and lights bubbles for the assists and validation recorded in the time
 * arguments. It also lists the stored times, highlighting the row whose id matches the active one.
 * prepareContent must call findViews before bindState and applyTheme, because both read the
 * lateinit views. The close button finishes the prompt, and onFinished then calls the onClosed
 * callback from the arguments.
 */
package app.sudoku.prompt

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import app.util.fadeIn
import app.util.DurationFormatKt.formatDate
import app.util.DurationFormatKt.formatElapsed
import ee.britebex.android.dustlandsudoku.R
import ee.britebex.android.view.bubble.BubbleView
import ee.britebex.android.view.button.ThemeableButton
import ee.britebex.android.view.text.TextView
import difficulty.DifficultyFormatter
import app.theme.Theme
import ui.prompt.AbstractPrompt
import ui.skeleton.UiSkeletonArgs as PromptArgs
import times.SudokuTime
import times.SudokuTimesRepository
import java.util.Random

class LeaderboardPromptView(
  args: PromptArgs,
  leaderboardArgs: LeaderboardPromptArgs,
  theme: Theme,
) : AbstractPrompt(args, theme) {

  /**
   * Assigned only in findViews, so reading any of these before prepareContent throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var titleTextView: TextView
  private lateinit var difficultyTextView: TextView
  private lateinit var assistsTextView: TextView
  private lateinit var assist1Bubble: BubbleView
  private lateinit var assist2Bubble: BubbleView
  private lateinit var assist3Bubble: BubbleView
  private lateinit var validationTextView: TextView
  private lateinit var validationBubble: BubbleView
  private lateinit var listView: ListView
  private lateinit var closeButton: ThemeableButton

  private val onClose = leaderboardArgs.onClosed
  /**
   * Compared with each SudokuTime id in the adapter to choose the row to highlight.
   */
  private val activeId = leaderboardArgs.activeId
  private val timeArgs = leaderboardArgs.sudokuTimeArgs

  override val layoutResId: Int = R.layout.leaderboard_prompt

  override fun prepareContent() {
    findViews()
    bindState()
    applyTheme()
  }

  /**
   * The caller's close callback runs only after the base class finishing work.
   */
  override fun onFinished() {
    super.onFinished()
    onClose()
  }

  /**
   * The list rows are not registered here; the adapter registers its text views as each row is
   * bound.
   */
  private fun applyTheme() = addThemables(
    difficultyTextView,
    assistsTextView, assist1Bubble, assist2Bubble, assist3Bubble,
    validationTextView, validationBubble,
    titleTextView, closeButton,
  )

  private fun findViews() {
    titleTextView = findRootViewById(R.id.leaderboard_title) as TextView
    difficultyTextView = findRootViewById(R.id.leaderboard_prompt_difficulty) as TextView
    assistsTextView = findRootViewById(R.id.leaderboard_prompt_assists_text) as TextView
    assist1Bubble = findRootViewById(R.id.leaderboard_prompt_assist_1) as BubbleView
    assist2Bubble = findRootViewById(R.id.leaderboard_prompt_assist_2) as BubbleView
    assist3Bubble = findRootViewById(R.id.leaderboard_prompt_assist_3) as BubbleView
    validationTextView = findRootViewById(R.id.leaderboard_prompt_validation_text) as TextView
    validationBubble = findRootViewById(R.id.leaderboard_prompt_validation) as BubbleView
    listView = findRootViewById(R.id.leaderboard_list) as ListView
    closeButton = findRootViewById(R.id.leaderboard_prompt_close) as ThemeableButton
  }

  private fun bindState() {
    titleTextView.text = randomCongratulation()
    difficultyTextView.text = formatDifficulty()
    // Each bubble lights up when its assist was used; the assists map to bubbles in an order that must
    // match the layout order.
    assist1Bubble.active = timeArgs.digitHighlight
    assist2Bubble.active = timeArgs.remainingDigit
    assist3Bubble.active = timeArgs.automaticPencil
    // Validation has its own text and bubble apart from the three assist bubbles.
    validationBubble.active = timeArgs.validation
    closeButton.setOnClickListener { handleClose(it) }
    populateList()
  }

  private fun populateList() {
    // Rows appear in the order the repository returns them, and each rank is derived from the list
    // position.
    listView.adapter = LeaderboardAdapter(
      activity, R.layout.leaderboard_prompt_element,
      SudokuTimesRepository.load(timeArgs, activity),
    )
    listView.fadeIn()
  }

  /**
   * The template's placeholder receives the formatted difficulty.
   */
  private fun formatDifficulty(): String =
    String.format(
      activity.getString(R.string.leaderboard_prompt_difficulty_template),
      DifficultyFormatter.format(timeArgs.difficulty, activity),
    )

  private fun randomCongratulation(): String {
    val congratulations = rootResources.getStringArray(R.array.congratulations)
    // Indexes run from 0 to size - 1, so for five strings randomInRange(0, 4) returns 0 to 4. An
    // empty array gives nextInt(0), which throws IllegalArgumentException.
    return congratulations[randomInRange(0, congratulations.size - 1)]
  }

  private fun randomInRange(min: Int, max: Int): Int {
    // Both bounds are included: for min 0 and max 4, nextInt(5) yields 0 to 4, and adding min
    // shifts the result into the range.
    return Random().nextInt((max - min) + 1) + min
  }

  /**
   * The clicked view is ignored.
   */
  private fun handleClose(view: View?) = onCloseClicked()

  private fun onCloseClicked() = finish(null, transitionDuration)

  private inner class LeaderboardAdapter(
    context: Context,
    resource: Int,
    objects: MutableList<SudokuTime>,
  ) : ArrayAdapter<SudokuTime>(context, resource, objects) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
      // A recycled row is reused, so a new row is inflated only when the ListView has none to
      // give.
      var listItem = convertView ?: inflateItem(parent)
      val dateTextView = listItem.findViewById<TextView>(R.id.leaderboard_element_date)
      dateTextView.setTheme(theme)
      addThemables(dateTextView)

      val timeTextView = listItem.findViewById<TextView>(R.id.leaderboard_element_time)
      timeTextView.setTheme(theme)
      addThemables(timeTextView)

      // With no item at the position, the row is returned themed but with its text and highlight
      // unchanged.
      val item = getItem(position) ?: return listItem
      // Position 0 is shown as rank 1.
      dateTextView.text = "${position + 1}. ${formatDate(item.date, localeOrDefault)}"
      timeTextView.text = formatElapsed(item.elapsed)

      // Both views are set on every bind, so a recycled row drops any earlier highlight.
      val highlighted = item.id == activeId
      dateTextView.isHighlighted = highlighted
      timeTextView.isHighlighted = highlighted
      return listItem
    }

    // The parent is passed for layout params with attachToRoot false, leaving the ListView to
    // attach the row.
    private fun inflateItem(parent: ViewGroup): View {
      val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
      return layoutInflater.inflate(R.layout.leaderboard_prompt_element, parent, false)
    }
  }
}
