/*
 * Shows the saved solve times for one difficulty, filtered by the assist and validation toggles,
 * lets the user delete an entry, and refreshes the list with a fade. prepareContent finds the
 * views, adds a zero-height list footer, loads the first times into TimesAdapter, wires the
 * difficulty selector and the two click containers, then registers the themable views;
 * onContentLoaded later sizes the footer from the bottom inset. Each filter change or deletion
 * goes through reloadTimes, which fades the container out, queries SudokuTimesRepository with
 * currentFilter, swaps the adapter items, switches between the list and the empty text, and fades
 * back in. The bubbles' active states are the filter state that currentFilter reads.
 */
package app.leaderboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.core.graphics.Insets
import app.sudoku.prompt.LeaderboardAssistsPrompt
import app.sudoku.prompt.LeaderboardAssistsPromptArgs
import app.store.AdScreen
import app.prompt.SimplePromptView
import app.prompt.SimplePromptArgs
import ee.britebex.android.dustlandsudoku.R
import ee.britebex.android.view.bubble.BubbleView
import ee.britebex.android.view.button.ThemeableButton
import ee.britebex.android.view.swipeselector.SwipeSelectorView
import ee.britebex.android.view.text.TextView
import app.store.ScreenArgs
import app.util.PuzzleFactory
import times.SudokuTime
import times.SudokuTimeArgs
import times.SudokuTimesRepository
import app.util.SelectorPreferences
import app.prefs.Settings
import app.sudoku.solver.Difficulty
import app.theme.Theme
import app.util.setHeight
import app.util.applyInsetsPadding
import app.util.DurationFormatKt.formatDate
import app.util.DurationFormatKt.formatElapsed

class LeaderboardScreen(args: ScreenArgs, theme: Theme) : AdScreen(args, theme) {
    override val layoutResId: Int = R.layout.leaderboard

    private lateinit var adapter: TimesAdapter
    private lateinit var listView: ListView
    private lateinit var listViewFooter: View
    private lateinit var titleText: TextView
    private lateinit var difficultySelector: SwipeSelectorView
    private lateinit var rootContainer: View
    private lateinit var noTimesText: TextView
    private lateinit var highlightBubble: BubbleView
    private lateinit var remainingDigitBubble: BubbleView
    private lateinit var assistsText: TextView
    private lateinit var leaderboardContainer: View
    private lateinit var validationText: TextView
    private lateinit var validationBubble: BubbleView
    private lateinit var assistContainer: View
    private lateinit var automaticPencilBubble: BubbleView
    private lateinit var validationContainer: View

    /**
     * Starts from PuzzleFactory's stored difficulty, so the first load in setupContent uses it;
     * setupDifficultySelector then overwrites it through onDifficultyChanged.
     */
    private var difficulty = PuzzleFactory.getDifficulty(activity)
    private lateinit var sudokuTimes: List<SudokuTime>
    /**
     * Called from TimesAdapter.getView; passes only the row's id on, which starts the confirmation
     * prompt rather than deleting at once.
     */
    private fun TimesAdapter.onDeleteClick(
        screen: LeaderboardScreen,
        position: Int,
        item: SudokuTime,
        view: View,
    ) = requestDeleteTime(screen, position, item.id)

    override fun onContentLoaded() {
        super.onContentLoaded()
        val container = rootContainer
        val insets = edgeInsets()

        // The bottom inset goes to the list footer instead of the container padding
        container.applyInsetsPadding(Insets.of(insets.left, insets.top, insets.right, 0))
        // The footer was created with height 0 in addListFooter, so the last row can scroll above
        // the bottom system bar instead of the whole list being shortened.
        listViewFooter.setHeight(insets.bottom)
    }

    /**
     * findViews must run first because every later step reads the lateinit views, and the footer
     * must exist before onContentLoaded sets its height.
     */
    override fun prepareContent() {
        findViews()
        addListFooter()
        setupContent()
        themeViews()
    }

    private fun addListFooter() {
        listViewFooter = View(activity).apply {
            layoutParams = AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                0
            )
        }
        listView.addFooterView(listViewFooter)
    }

    private fun themeViews() = addThemables(
        titleText,
        difficultySelector,
        noTimesText,
        assistsText,
        highlightBubble,
        remainingDigitBubble,
        automaticPencilBubble,
        validationText,
        validationBubble)

    /**
     * First step of the delete flow: the row click opens the prompt, and only its confirm action
     * reaches confirmDelete and deleteTime.
     */
    private fun requestDeleteTime(screen: LeaderboardScreen, position: Int, id: Int) =
        screen.showDeleteTimeDialog(position, id)

    private fun confirmDelete(screen: LeaderboardScreen, id: Int) =
        screen.deleteTime(id)

    private fun deleteTime(id: Int) {
        deleteSudokuTime(id)
        // Scroll is kept after a delete so the user stays near the removed row.
        reloadTimes(preserveScroll = true)
    }

    private fun deleteSudokuTime(id: Int) {
        SudokuTimesRepository.delete(id, activity)
    }

    /**
     * Restarts from alpha 0 so the fade-in is visible even if the container was mid-animation;
     * clearing the listener keeps any earlier listener on the shared animator from firing.
     */
    private fun showLeaderboardContainer() {
        leaderboardContainer.visibility = View.VISIBLE
        leaderboardContainer.alpha = 0f
        leaderboardContainer.animate()
            .alpha(1f)
            .setListener(null)
            .start()
    }

    private fun findViews() {
        rootContainer = findViewById(R.id.leaderboard_view)
        titleText = findViewById(R.id.leaderboard_activity_title)
        difficultySelector = findViewById(R.id.leaderboard_difficulty_selector)
        listView = findViewById(R.id.leaderboard_activity_list_view)
        noTimesText = findViewById(R.id.leaderboard_no_times_text)
        leaderboardContainer = findViewById(R.id.leaderboard_container)
        assistsText = findViewById(R.id.leaderboard_assists_text)
        highlightBubble = findViewById(R.id.leaderboard_highlight_bubble)
        remainingDigitBubble = findViewById(R.id.leaderboard_remaining_digit_bubble)
        automaticPencilBubble = findViewById(R.id.leaderboard_automatic_pencil_bubble)
        assistContainer = findViewById(R.id.assist_indicator_container)
        validationContainer = findViewById(R.id.validation_indicator_container)
        // The assist bubbles start from the stored game settings, so the first query matches how
        // the user currently plays.
        highlightBubble.setActive(isSettingEnabled(R.string.settings_show_same_digits))
        remainingDigitBubble.setActive(isSettingEnabled(R.string.settings_show_remaining_digits))
        automaticPencilBubble.setActive(isSettingEnabled(R.string.settings_automatic_pencil_value_removal))
        validationText = findViewById(R.id.leaderboard_validation_text)
        validationBubble = findViewById(R.id.leaderboard_validation_bubble)
    }

    /**
     * Maps selector positions to difficulties, e.g. 2 gives MEDIUM; any index outside 0 to 4 gives
     * NONE.
     */
    private fun difficultyFromIndex(index: Int): Difficulty = when (index) {
        0 -> Difficulty.VERY_EASY
        1 -> Difficulty.EASY
        2 -> Difficulty.MEDIUM
        3 -> Difficulty.HARD
        4 -> Difficulty.VERY_HARD
        else -> Difficulty.NONE
    }

    /**
     * Builds the repository query from the current difficulty and the four bubbles, so the bubbles
     * act as the filter state.
     */
    private fun currentFilter() = SudokuTimeArgs(
        difficulty,
        digitHighlight = highlightBubble.isActive,
        remainingDigit = remainingDigitBubble.isActive,
        automaticPencil = automaticPencilBubble.isActive,
        validation = validationBubble.isActive
    )

    private fun isSettingEnabled(settingId: Int): Boolean =
        Settings.getBoolean(settingId, activity)

    private fun onAssistClicked(screen: LeaderboardScreen, view: View) =
        screen.openAssists()

    private fun onValidationClicked(screen: LeaderboardScreen, view: View) =
        screen.toggleValidation()

    private fun openAssists() {
        val assists = highlightBubble.isActive
        val remainingDigit = remainingDigitBubble.isActive
        val automaticPencil = automaticPencilBubble.isActive
        // The prompt gets the current states and a callback that receives the user's three
        // choices.
        val args = LeaderboardAssistsPromptArgs(
            assists,
            remainingDigit,
            automaticPencil
        ) { highlight, remainingDigit, pencil ->
            applyAssistSettings(this, highlight, remainingDigit, pencil)
        }
        showPrompt(LeaderboardAssistsPrompt(promptContainer, args, theme))
    }

    /**
     * Applies the prompt's choices to the bubbles before reloading, because the reload reads its
     * filter from the bubbles.
     */
    private fun applyAssistSettings(
        screen: LeaderboardScreen,
        assists: Boolean,
        remainingDigit: Boolean,
        automaticPencil: Boolean,
    ) {
        screen.highlightBubble.setActive(assists)
        screen.remainingDigitBubble.setActive(remainingDigit)
        screen.automaticPencilBubble.setActive(automaticPencil)

        screen.reloadTimes(preserveScroll = false)
    }

    private fun onDifficultyChanged(index: Int) {
        difficulty = difficultyFromIndex(index)
        reloadTimes(preserveScroll = false)
    }

    /**
     * Flips the validation filter and reloads from the top.
     */
    private fun toggleValidation() {
        validationBubble.setActive(!validationBubble.isActive)
        reloadTimes(preserveScroll = false)
    }

    private fun showDeleteTimeDialog(position: Int, id: Int) {
        val deleteText = getStringById(R.string.delete)
        val cancelText = getStringById(R.string.cancel)
        val message = getStringById(R.string.prompt_delete_time_text)
        // The delete label carries the confirm action bound to this id; the cancel label has no
        // action.
        val args = SimplePromptArgs(
            deleteText,
            { confirmDelete(this, id) },
            cancelText, null, null,
            message, null, null, true
        )
        showPrompt(SimplePromptView(promptContainer, args, theme))
    }

    private fun reloadTimes(preserveScroll: Boolean) {
        // Only starts the fade-out; the data is reloaded in reloadAfterFade once the fade ends, so
        // rows never change while visible.
        runOnUi { fadeOutLeaderboard(this, preserveScroll) }
    }

    private fun loadTimes(preserveScroll: Boolean) {
        // Reassigns sudokuTimes to the new query result and pushes it into the existing adapter
        // instead of creating a new one.
        sudokuTimes = SudokuTimesRepository.load(currentFilter(), activity)
        adapter.replaceItems(sudokuTimes)
        if (!preserveScroll) {
            listView.scrollToTop()
        }
    }

    private fun ArrayAdapter<SudokuTime>.replaceItems(newItems: List<SudokuTime>) {
        clear()
        addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * The zero scroll stops any running fling so the following jump to the first item after the
     * headers sticks.
     */
    private fun ListView.scrollToTop() {
        smoothScrollBy(0, 0)
        setSelectionAfterHeaderView()
    }

    private fun setupDifficultySelector() {
        val selectorValue = SelectorPreferences.getSelection(R.string.selector_difficulty, activity)
        difficultySelector.setOnSelectionChanged(::onDifficultyChanged)
        difficultySelector.labels = listOf(
            getStringById(R.string.difficulty_beginner),
            getStringById(R.string.difficulty_easy),
            getStringById(R.string.difficulty_medium),
            getStringById(R.string.difficulty_hard),
            getStringById(R.string.difficulty_extreme)
        )
        // The stored index is clamped, e.g. a stored 7 becomes 4 and so VERY_HARD; also() runs
        // onDifficultyChanged with that value, which sets difficulty and starts a reload.
        difficultySelector.selection = selectorValue.coerceIn(0, 4).also(::onDifficultyChanged)
    }

    private fun setupContent() {
        // Loaded directly here, without the fade, because the adapter does not exist yet.
        sudokuTimes = SudokuTimesRepository.load(currentFilter(), activity)

        adapter = TimesAdapter(activity, R.layout.leaderboard_element, sudokuTimes)
        listView.adapter = adapter

        // Only the empty case is handled here; otherwise the list and empty text keep their layout
        // visibility until reloadAfterFade sets both.
        if (adapter.isEmpty) {
            listView.visibility = View.GONE
            noTimesText.visibility = View.VISIBLE
        }

        setupDifficultySelector()

        assistContainer.setOnClickListener { view -> onAssistClicked(this, view) }
        validationContainer.setOnClickListener { view -> onValidationClicked(this, view) }
    }

    /**
     * Inner so rows can reach the screen's theme, addThemables and the delete handler.
     */
    private inner class TimesAdapter(
        context: Context,
        resource: Int,
        objects: List<SudokuTime>,
    ) : ArrayAdapter<SudokuTime>(context, resource, objects) {
        private fun inflateItemView(parent: ViewGroup): View {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            return inflater.inflate(R.layout.leaderboard_element, parent, false)
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Reuses a recycled row when ListView supplies one and inflates only otherwise.
            val itemView = convertView ?: inflateItemView(parent)

            val dateText = itemView.findViewById<TextView>(R.id.leaderboard_element_date).apply {
                setTheme(this@LeaderboardScreen.theme)
            }
            val timeText = itemView.findViewById<TextView>(R.id.leaderboard_element_time).apply {
                setTheme(this@LeaderboardScreen.theme)
            }
            // With no item at this position the row is returned themed but without text or delete
            // handler.
            val item = getItem(position) ?: return itemView

            val locale = localeOrDefault
            // The rank follows the repository's order, e.g. position 0 shows as "1." followed by
            // the formatted date.
            dateText.text = "${position + 1}. ${formatDate(item.date, locale)}"
            timeText.text = formatElapsed(item.elapsed)

            val deleteButton = itemView.findViewById<ThemeableButton>(R.id.leaderboard_element_delete).apply {
                // The listener captures this row's position and item, and is replaced each time
                // the row is rebound.
                setOnClickListener { view -> onDeleteClick(this@LeaderboardScreen, position, item, view) }
            }
            addThemables(dateText, timeText, deleteButton)

            return itemView
        }
    }

    companion object {
        /**
         * Companion functions take the screen explicitly; the reload runs in the end action so it
         * happens only after alpha reaches 0.
         */
        private fun fadeOutLeaderboard(screen: LeaderboardScreen, preserveScroll: Boolean) =
            screen.leaderboardContainer.animate()
                .alpha(0f)
                .withEndAction { reloadAfterFade(screen, preserveScroll) }
                .start()

        private fun reloadAfterFade(screen: LeaderboardScreen, preserveScroll: Boolean) {
            // INVISIBLE keeps the container's layout space while the items are swapped, then the
            // fade-in makes it visible again.
            screen.leaderboardContainer.visibility = View.INVISIBLE
            screen.loadTimes(preserveScroll)
            if (screen.adapter.isEmpty) {
                screen.listView.visibility = View.GONE
                screen.noTimesText.visibility = View.VISIBLE
            } else {
                screen.listView.visibility = View.VISIBLE
                screen.noTimesText.visibility = View.GONE
            }
            screen.showLeaderboardContainer()
        }

        private val TAG = LeaderboardScreen::class.java.simpleName
    }
}
