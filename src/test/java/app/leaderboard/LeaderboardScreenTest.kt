/*
 * Robolectric tests of the leaderboard. Each test stores times with record, then launches the app
 * through StartApp.launch with a difficulty index stored first, and taps through to the list or to
 * the prompt that follows a finished game. Times are always recorded before open, so they are in
 * the repository when the screen shows them. The activity field is set only by open, so view,
 * click and the touch helpers need open to have run. Every interaction ends by idling the main
 * looper, which runs the posted and delayed UI work that the assertions then read.
 */
package app.leaderboard

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import app.prefs.Settings
import app.unfinished.UnfinishedSudoku
import app.unfinished.UnfinishedSudokuStorage
import app.unfinished.UnfinishedSudokuStorageTest
import ee.britebex.android.dustlandsudoku.view.digitselection.DigitSelectionView
import ee.britebex.android.dustlandsudoku.view.sudokuboard.SudokuBoardView
import ee.britebex.android.view.text.TextView
import app.sudoku.solver.Difficulty
import app.util.SelectorPreferences
import ee.britebex.android.dustlandsudoku.R
import ee.britebex.android.view.bubble.BubbleView
import ee.britebex.android.view.swipeselector.SwipeSelectorView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.StartApp
import times.SudokuTime
import times.SudokuTimesRepository
import java.time.Duration

/** The leaderboard screen opened from the main menu, over times stored by the app's repository. */
@RunWith(RobolectricTestRunner::class)
class LeaderboardScreenTest {

    /**
     * The Robolectric application; record stores every time in it.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Set by open; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity

    /**
     * Stores one time and returns the repository's result, which
     * aRowsDeleteButtonAsksThenDeletesThatTime compares with the id of loaded times. The assists
     * flag sets digit highlight and automatic pencil removal, and the remaining-digit count
     * follows it unless passed; validation is off unless asked. For example, record(EASY, 10,
     * assists = false) stores 10 000 ms with all three assists off, a time that the default list
     * in listShowsTheStoredDifficultysTimesFastestFirst leaves out.
     */
    private fun record(difficulty: Difficulty, seconds: Long, assists: Boolean = true, validation: Boolean = false, remaining: Boolean = assists): Int {
        // Elapsed time is kept in milliseconds; shownSeconds divides by 1000 to get back the
        // seconds passed here.
        val time = SudokuTime(difficulty, 1000L, seconds * 1000)
        time.setDigitHighlight(assists)
        time.setRemainingDigitCount(remaining)
        time.setAutomaticPencilRemoval(assists)
        time.setValidation(validation)
        return SudokuTimesRepository.record(time, context)
    }

    /**
     * Advances the main looper's clock by two seconds and runs every task due in that span, such
     * as animation frames and delayed posts.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    /** The game loads and finishes on background threads: lets them run until [done]. */
    private fun waitFor(done: () -> Boolean) {
        // At most 250 rounds of a 20 ms real sleep, about five seconds; idle runs what background
        // threads posted to the main looper. On timeout it returns quietly, so the assertion after
        // it reports the failure.
        repeat(250) { if (!done()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
    }

    private fun click(id: Int) {
        view<View>(id).performClick()
        settle()
    }

    /**
     * The selection is stored before launch so the screens start on that index: open(1) finds the
     * leaderboard selector at 1. The button defaults to the leaderboard one, and the game test
     * passes the resume button instead.
     */
    private fun open(selectorIndex: Int, button: Int = R.id.leaderboard_button) {
        SelectorPreferences.setSelection(R.string.selector_difficulty, selectorIndex, context)
        activity = StartApp.launch()
        click(button)
    }

    private fun touch(view: View, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        // A DOWN and an UP at one point and one time make a tap; the half second of idling lets
        // the view act on it.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /** Enters a digit into a cell of the first row through the board and the digit pad. */
    private fun enter(cell: Int, digit: Int) {
        val board = view<View>(R.id.sudoku_board_view)
        // The side of one cell: the content width, with padding removed, split over nine columns.
        val size = (board.width - board.paddingLeft - board.paddingRight) / 9f
        // Taps the centre of the chosen cell in the first row. With a 900 px content width and no
        // padding a cell is 100 px, so cell 2 is hit at x 250, y 50.
        touch(board, board.paddingLeft + (cell + 0.5f) * size, board.paddingTop + size / 2)
        val pad = view<DigitSelectionView>(R.id.digit_selection_view)
        // The pad keeps its button centres in a private array, read by reflection; index digit − 1
        // picks the button, so digit 5 is element 4.
        val centers = DigitSelectionView::class.java.getDeclaredField("buttonCenters").apply { isAccessible = true }
        val center = (centers.get(pad) as Array<*>)[digit - 1]!!
        // Reads a float field of the centre object by name; its x and y become the tap point on
        // the pad.
        fun coordinate(name: String) = center.javaClass.getDeclaredField(name).apply { isAccessible = true }.getFloat(center)
        touch(pad, coordinate("x"), coordinate("y"))
    }

    private fun swipe(view: View, fromX: Float, toX: Float) {
        val down = SystemClock.uptimeMillis()
        // Eight events: DOWN at i 0, MOVE for 1 to 6, UP at 7.
        for (i in 0..7) {
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 7 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            // minOf(i, 6) makes the moves reach toX at i 6 and keeps the UP there; going from 20
            // to 80, the x at i 3 is 50. Every event is at half the view's height, and the 20 ms
            // idle after each one moves the event times apart.
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, fromX + (toX - fromX) * minOf(i, 6) / 6f, view.height / 2f, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        settle()
    }

    /** The times the list shows, in seconds; empty when the "no times" text shows instead. */
    private fun shownSeconds(): List<Long> {
        val list = view<ListView>(R.id.leaderboard_activity_list_view)
        // A hidden list must come with the no-times text visible, and a shown list with that text
        // gone, so both states are checked on every read.
        if (list.visibility != View.VISIBLE) {
            assertEquals(View.VISIBLE, view<View>(R.id.leaderboard_no_times_text).visibility)
            return emptyList()
        }
        assertEquals(View.GONE, view<View>(R.id.leaderboard_no_times_text).visibility)
        // Footer rows are not SudokuTime items, so only the first count − footers positions are
        // cast; items come in display order.
        return (0 until list.count - list.footerViewsCount).map { (list.getItemAtPosition(it) as SudokuTime).elapsed / 1000 }
    }

    @Test
    fun listShowsTheStoredDifficultysTimesFastestFirst() {
        // Stored out of order, so the 30, 60, 90 result shows that the list sorts; the 10 s time
        // without assists and the Medium time are left out.
        record(Difficulty.EASY, 90)
        record(Difficulty.EASY, 30)
        record(Difficulty.EASY, 60)
        record(Difficulty.EASY, 10, assists = false)
        record(Difficulty.MEDIUM, 20)
        open(1)

        // Index 1 from the stored selection shows on the selector and brings the Easy times.
        assertEquals(1, view<SwipeSelectorView>(R.id.leaderboard_difficulty_selector).selection)
        assertEquals(listOf(30L, 60L, 90L), shownSeconds())
    }

    @Test
    fun aSwipeOnTheSelectorReloadsTheListForItsDifficulty() {
        record(Difficulty.VERY_HARD, 50)
        record(Difficulty.HARD, 40)
        // A stored Custom selection opens on Extreme, the last regular level, with its times.
        open(5)
        val selector = view<SwipeSelectorView>(R.id.leaderboard_difficulty_selector)
        assertEquals(4, selector.selection)
        assertEquals(listOf(50L), shownSeconds())

        // A swipe from 20 % to 80 % of the width moves the selection from 4 to 3 and the list to
        // the Hard time.
        swipe(selector, selector.width * 0.2f, selector.width * 0.8f)
        assertEquals(3, selector.selection)
        assertEquals(listOf(40L), shownSeconds())
    }

    @Test
    fun theAssistsPromptAppliesItsBubblesAndCancelLeavesTheFilter() {
        record(Difficulty.EASY, 30)
        record(Difficulty.EASY, 45, assists = false)
        open(1)
        val prompts = activity.findViewById<ViewGroup>(R.id.prompts_container)

        // The assist indicator opens one prompt in the container.
        click(R.id.assist_indicator_container)
        assertEquals(1, prompts.childCount)
        click(R.id.highlight_digit_container)
        // Cancel closes the prompt and drops the highlight toggle made in it: the bubble stays on
        // and the list still holds only the assisted time.
        click(R.id.leaderboard_assists_prompt_cancel)
        assertEquals(0, prompts.childCount)
        assertTrue(view<BubbleView>(R.id.leaderboard_highlight_bubble).isActive)
        assertEquals(listOf(30L), shownSeconds())

        click(R.id.assist_indicator_container)
        click(R.id.highlight_digit_container)
        click(R.id.remaining_digit_count_container)
        click(R.id.automatic_pencil_removal_container)
        // With all three assists turned off and applied, the filter changes: the assisted 30 s
        // time is hidden and only the 45 s one without assists shows.
        click(R.id.leaderboard_assists_prompt_apply)
        assertEquals(0, prompts.childCount)
        assertFalse(view<BubbleView>(R.id.leaderboard_highlight_bubble).isActive)
        assertFalse(view<BubbleView>(R.id.leaderboard_automatic_pencil_bubble).isActive)
        assertEquals(listOf(45L), shownSeconds())
    }

    @Test
    fun theValidationIndicatorTogglesItsBubbleAndShowsTheEmptyTextWithoutTimes() {
        record(Difficulty.EASY, 30)
        open(1)

        // No time was stored with validation, so turning it on leaves the list empty and shows the
        // no-times text; turning it off brings the 30 s time back.
        click(R.id.validation_indicator_container)
        assertTrue(view<BubbleView>(R.id.leaderboard_validation_bubble).isActive)
        assertEquals(emptyList<Long>(), shownSeconds())

        click(R.id.validation_indicator_container)
        assertEquals(listOf(30L), shownSeconds())
    }

    @Test
    fun aRowsDeleteButtonAsksThenDeletesThatTime() {
        record(Difficulty.EASY, 30)
        val slower = record(Difficulty.EASY, 60)
        open(1)
        val list = view<ListView>(R.id.leaderboard_activity_list_view)

        // Rows are fastest first, so child 1 is the 60 s time; the dialog's positive button
        // confirms the delete.
        list.getChildAt(1).findViewById<View>(R.id.leaderboard_element_delete).performClick()
        settle()
        click(R.id.positive_button)

        assertEquals(listOf(30L), shownSeconds())
        // The load arguments match record's defaults for Easy, and the check uses the id that
        // record returned, so the time is gone from storage and not only from the list.
        assertTrue(SudokuTimesRepository.load(times.SudokuTimeArgs(Difficulty.EASY, true, true, true, false), context).none { it.id == slower })
    }

    @Test
    fun afterARegularGameThePromptShowsTheTimesWithTheNewOneAndCloseGoesOn() {
        // A 1 s Easy time with only the remaining-digit count on, the same assists the finished
        // game will have.
        record(Difficulty.EASY, 1, assists = false, remaining = true)
        val saved = UnfinishedSudoku(UnfinishedSudokuStorageTest.game(Difficulty.EASY), 61_000)
        saved.isRemainingDigitCount = true
        UnfinishedSudokuStorage.save(context, saved)
        // the assists in use go with the game too: of the three, only the remaining-digit count
        Settings.setBoolean(R.string.settings_show_same_digits, false, context)
        Settings.setBoolean(R.string.settings_automatic_pencil_value_removal, false, context)
        open(1, R.id.main_resume_game_button)
        // The native ad page that goes before a resumed game, when one has loaded: its close leads on.
        activity.findViewById<View?>(R.id.closeButton)?.let { it.performClick(); settle() }
        // The board has a state once the resumed game has loaded.
        waitFor { view<SudokuBoardView>(R.id.sudoku_board_view).state != null }
        // Three entries in the first row, after which the test waits for the leaderboard prompt to
        // appear.
        enter(0, 5)
        enter(1, 3)
        enter(2, 4)
        // Six seconds of main-looper time for the work that follows the last entry, before polling
        // for the prompt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        waitFor { activity.findViewById<View>(R.id.leaderboard_title) != null }

        val congratulations = activity.resources.getStringArray(R.array.congratulations)
        assertTrue(view<TextView>(R.id.leaderboard_title).text.toString() in congratulations)
        assertEquals("Difficulty: Easy", view<TextView>(R.id.leaderboard_prompt_difficulty).text.toString())
        val bubbles = listOf(R.id.leaderboard_prompt_assist_1, R.id.leaderboard_prompt_assist_2,
            R.id.leaderboard_prompt_assist_3, R.id.leaderboard_prompt_validation)
        // Only the second assist bubble is on, matching the remaining-digit count, and validation
        // is off.
        assertEquals(listOf(false, true, false, false), bubbles.map { view<BubbleView>(it).isActive })
        val list = view<ListView>(R.id.leaderboard_list)
        val rows = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.leaderboard_element_time) }
        // The stored 1 s time leads and is not highlighted; the row after it, the game just
        // finished, is highlighted.
        assertEquals(listOf("1S", false), listOf(rows[0].text.toString(), rows[0].isHighlighted))
        assertTrue(rows[1].isHighlighted)

        // Closing removes the prompt and leaves the post-game controls on screen.
        click(R.id.leaderboard_prompt_close)
        assertEquals(null, activity.findViewById<View>(R.id.leaderboard_prompt_close))
        assertTrue(view<View>(R.id.post_game_controls_container).isShown)
    }
}
