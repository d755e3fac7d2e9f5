/*
 * Drives the game screen of the launched app through its real views. open stores the Easy puzzle,
 * or relies on a saved game, then launches the app and clicks the matching main-menu button. Moves
 * are made with MotionEvents dispatched to the board and the digit pad, whose button centres and
 * cell highlights are private fields read by reflection. The tests cover entry, pencil notes,
 * undo, erase gestures, assists, the help prompt, validation, rewarded hints, saving on leave and
 * the win flow. Background work and animations are advanced by alternating real sleeps with idling
 * the main looper.
 */
package app.game

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.ads.model.AdType
import app.host.AdController
import app.leaderboard.MainMenuTest
import app.prefs.Settings
import app.sudoku.solver.Difficulty
import app.sudoku.state.GameState
import app.unfinished.UnfinishedSudoku
import app.unfinished.UnfinishedSudokuStorage
import app.unfinished.UnfinishedSudokuStorageTest
import app.util.SelectorPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import ee.britebex.android.dustlandsudoku.R
import ee.britebex.android.dustlandsudoku.data.AppDatabase
import ee.britebex.android.dustlandsudoku.data.custom.CustomSudoku
import ee.britebex.android.dustlandsudoku.view.digitselection.DigitSelectionView
import ee.britebex.android.dustlandsudoku.view.sudokuboard.SudokuBoardView
import ee.britebex.android.view.text.TextView
import ee.britebex.android.view.timecounter.TimeCounter
import game.PencilMarksCell
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import progress.HintStore
import start.StartApp
import times.SudokuTimeArgs
import times.SudokuTimesRepository
import storage.PuzzleStore
import java.time.Duration

/**
 * The game screen opened from the main menu of the launched app (New game, or Resume when a game
 * of Easy is stored), played through its views. The puzzle lacks cells 0-2 (solution 5, 3, 4);
 * cell 3 is a given 6, as is cell 9.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class SudokuScreenTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var host: Activity

    /**
     * Runs MainMenuTest's stopPoolFilling before each test.
     */
    @Before
    fun stopPoolFilling() = MainMenuTest().stopPoolFilling()

    /**
     * The default selection of 1 goes with the Easy puzzle stored below. A selection of 5 makes
     * open press the custom resume button instead.
     */
    private fun open(selection: Int = 1) {
        SelectorPreferences.setSelection(R.string.selector_difficulty, selection, context)
        // When an Easy game is already saved, the menu offers Resume, and the puzzle is stored
        // only when there is no saved game.
        val resume = UnfinishedSudokuStorage.getUnfinishedSudoku(context, Difficulty.EASY) != null
        if (!resume) PuzzleStore.store(puzzle, Difficulty.EASY, context)
        host = StartApp.launch()
        // The button depends on the selection and the saved game: 5 gives custom resume, a saved
        // game gives resume, and anything else gives new game.
        click(if (selection == 5) R.id.custom_resume_button else if (resume) R.id.main_resume_game_button else R.id.main_start_game_button)
        // The native ad page that goes before a resumed game, when one has loaded: its close leads on.
        host.findViewById<View?>(R.id.closeButton)?.let { it.performClick(); idle() }
        // The controls container reaching full alpha marks the end of the screen's opening
        // animation.
        waitFor { host.findViewById<View>(R.id.sudoku_controls_container)?.alpha == 1f }
    }

    /** The game loads, animates and finishes on background threads and animations: runs them until [done]. */
    private fun waitFor(done: () -> Boolean) {
        // At most 300 rounds, each a 10 ms sleep plus 50 ms of looper time. Once done() holds, the
        // remaining rounds do nothing; if it never holds, the helper returns without failing.
        repeat(300) { if (!done()) { Thread.sleep(10); idle(50) } }
    }

    /**
     * idleFor advances the main looper's clock by the given time and runs the tasks that fall due.
     * The 3 s default lets animations finish.
     */
    private fun idle(millis: Long = 3000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private val board get() = host.findViewById<SudokuBoardView>(R.id.sudoku_board_view)
    private val digits get() = host.findViewById<DigitSelectionView>(R.id.digit_selection_view)
    /**
     * null when the cell is empty.
     */
    private fun value(index: Int): Int? = board.state.getCell(index).value
    /**
     * getDeclaredField finds only fields declared on the object's own class, not inherited ones.
     */
    private fun field(of: Any, name: String): Any? =
        of.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(of)

    private fun touch(view: View, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        // A down and an up at the same point, sharing one down time, form a single quick tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0))
        idle(50)
    }

    private fun tap(index: Int) {
        // Cell size comes from the board's width less its padding. For example, a width of 900
        // with no padding gives 100, so index 12 (row 1, column 3) is tapped at (350, 150).
        val size = (board.width - board.paddingLeft - board.paddingRight) / 9f
        touch(board, board.paddingLeft + (index % 9 + 0.5f) * size, board.paddingTop + (index / 9 + 0.5f) * size)
    }

    /** Presses the pad's button of a digit, 0 being the X. */
    private fun press(digit: Int) {
        // Indexes 0 to 8 of buttonCenters hold digits 1 to 9 and index 9 the X; each centre's x
        // and y are read by reflection.
        val center = (field(digits, "buttonCenters") as Array<*>)[if (digit == 0) 9 else digit - 1]!!
        touch(digits, field(center, "x") as Float, field(center, "y") as Float)
    }

    private fun click(id: Int) {
        // performClick returns false when the view has no click listener, so a button that isn't
        // wired up fails here.
        assertTrue(host.findViewById<View>(id).performClick())
        idle()
    }

    private fun solve() {
        // Fills the three empty cells with their solutions. The 6 s idle that follows lets the win
        // animation and its prompts run.
        for ((cell, digit) in listOf(0 to 5, 1 to 3, 2 to 4)) { tap(cell); press(digit) }
        idle(6000)
    }

    @Test
    fun opensTheStoredGameAndRunsItsTimer() {
        Settings.setBoolean(R.string.settings_time_counter, true, context)
        // The saved game has 61,000 ms already played, and the timer must continue from that
        // value.
        UnfinishedSudokuStorage.save(context, UnfinishedSudoku(puzzle, 61_000))
        open()
        assertEquals(6, value(3))
        assertNull(value(0))
        val timer = host.findViewById<TimeCounter>(R.id.time_counter)
        assertTrue(timer.isRunning)
        assertTrue(timer.time >= 61_000)
    }

    @Test
    fun selectsEntersAndKeepsTheGivens() {
        Settings.setBoolean(R.string.settings_automatic_pencil_value_removal, true, context)
        open()
        // Cell 1 gets a 5 note in pencil mode; pencil mode is then turned off and 5 is entered in
        // cell 0. With automatic removal on, that clears the 5 note from cell 1 in the same row.
        tap(1)
        click(R.id.button_pencil)
        press(5)
        click(R.id.button_pencil)
        tap(0)
        press(5)
        assertEquals(5, value(0))
        assertFalse((board.state.getCell(1) as PencilMarksCell).hasCandidate(5))
        // Cell 3 is a given, so pressing 9 there leaves its 6.
        tap(3)
        press(9)
        assertEquals(6, value(3))
    }

    @Test
    fun sameDigitsAreHighlightedWhenThatAssistIsOn() {
        Settings.setBoolean(R.string.settings_show_same_digits, true, context)
        open()
        tap(3)
        // the board's cells as drawn: 1 the selected one, 2 one with the same digit
        val highlights = (field(board, "cellViews") as List<*>).map { field(it!!, "highlight") }
        // Only the selected cell 3 and cell 9, the other given 6, are marked. Cells sharing a row
        // or box with cell 3, such as 0, 4, 8, 10 and 18, stay 0.
        assertEquals(listOf(1, 0, 0, 0, 0, 0, 2), listOf(3, 0, 4, 8, 10, 18, 9).map { highlights[it] })
    }

    @Test
    fun remainingDigitCountsUpdateWhenThatAssistIsOn() {
        Settings.setBoolean(R.string.settings_show_remaining_digits, true, context)
        open()
        // each button's label, followed by its remaining count unless none remain
        fun drawn(): List<String> = mutableListOf<String>().also { texts ->
            digits.draw(object : Canvas(Bitmap.createBitmap(digits.width, digits.height, Bitmap.Config.ARGB_8888)) {
                // Records every string the pad draws instead of rendering it.
                override fun drawText(text: String, x: Float, y: Float, paint: Paint) { texts += text }
            })
        }.take(9)
        // Read as labels with counts: 1 and 2 have no count, while 3, 4 and 5 are each followed by
        // 1, matching the three empty cells.
        assertEquals(listOf("1", "2", "3", "1", "4", "1", "5", "1", "6"), drawn())
        tap(0)
        press(5)
        // Entering the only missing 5 removes its count, so label 5 is followed directly by 6 and
        // 7.
        assertEquals(listOf("1", "2", "3", "1", "4", "1", "5", "6", "7"), drawn())
    }

    @Test
    fun pencilEraseUndoAndRestart() {
        Settings.setBoolean(R.string.settings_automatic_pencil_value_removal, true, context)
        Settings.setBoolean(R.string.settings_double_tap_erase, true, context)
        Settings.setBoolean(R.string.settings_hold_to_erase, true, context)
        open()
        tap(1)
        click(R.id.button_pencil)
        press(5)
        // Pressing 7 a second time takes that note away again, which leaves cell 1 with just the 5
        // that is checked below.
        press(7)
        press(7)
        tap(2)
        for (d in 1..9) press(d)
        // One undo leaves cell 2 with notes 1 to 7.
        click(R.id.button_undo)
        assertEquals((1..7).toList(), (board.state.getCell(2) as PencilMarksCell).candidates.toList())
        click(R.id.button_pencil)
        assertEquals(listOf(5), (board.state.getCell(1) as PencilMarksCell).candidates.toList())
        tap(0)
        // Entering 5 in cell 0 also clears the 5 note in cell 1. The undo that follows restores
        // both the empty cell and the note.
        press(5)
        click(R.id.button_undo)
        assertNull(value(0))
        assertTrue((board.state.getCell(1) as PencilMarksCell).hasCandidate(5))
        press(5)
        // The X button clears the value just entered.
        press(0)
        assertNull(value(0))
        press(5)
        tap(0)
        // With double-tap erase on, two taps on the filled cell clear it.
        tap(0)
        assertNull(value(0))
        press(5)
        val now = SystemClock.uptimeMillis()
        // A down with no up, 5 px inside cell 0's corner and held for a second of looper time, is
        // the hold gesture that erases the cell.
        board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, board.paddingLeft + 5f, board.paddingTop + 5f, 0))
        idle(1000)
        assertNull(value(0))
        tap(2)
        press(4)
        // Restart asks first: the 4 stays until the positive button confirms. Then the entries are
        // cleared while the given 6 in cell 3 stays.
        click(R.id.button_restart)
        assertEquals(4, value(2))
        click(R.id.positive_button)
        assertNull(value(2))
        assertEquals(6, value(3))
    }

    @Test
    fun helpPromptChecksAndHints() {
        // A single free hint is stored, and the hint below uses it up.
        HintStore.setRemainingHints(context, 1)
        open()
        tap(0)
        // Cell 0's solution is 5, so this wrong 9 gives the mismatch check something to find.
        press(9)
        click(R.id.button_help)
        click(R.id.mismatches_button)
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.validation_check_container).visibility)
        click(R.id.button_help)
        click(R.id.auto_notes_button)
        assertEquals(listOf(3), (board.state.getCell(1) as PencilMarksCell).candidates.toList())
        click(R.id.button_help)
        click(R.id.hint_button)
        // The hint replaces the wrong 9 with the solution 5.
        assertEquals(5, value(0))
        assertEquals(0, HintStore.getRemainingHints(context))
        click(R.id.button_help)
        click(R.id.close_button)
        // Cell 2 is still empty, so the game isn't completed.
        assertFalse(board.state.isCompleted)
    }

    @Test
    fun validateShowsRuleConflictsAndMarksTheGameAsChecked() {
        open()
        val check = host.findViewById<View>(R.id.validation_check_container)
        click(R.id.button_help)
        click(R.id.validate_button)
        // A board with no conflicting entries leaves the check panel hidden.
        assertEquals(View.GONE, check.visibility)
        tap(0)
        // A 6 in cell 0 clashes with the given 6 in cell 3 of the same row, so the second
        // validation shows the panel.
        press(6)
        click(R.id.button_help)
        click(R.id.validate_button)
        assertEquals(View.VISIBLE, check.visibility)
        // The saved game records that validation was used on it.
        assertTrue(UnfinishedSudokuStorage.getUnfinishedSudoku(context, Difficulty.EASY)!!.isValidation)
    }

    @Test
    fun withNoFreeHintLeftTheHintComesAfterTheRewardedAd() {
        open()
        // the hint's ad (remote config: rewarded) is loaded 2 s after the game starts
        waitFor { (host as AdController).isReady(AdType.REWARDED) }
        click(R.id.button_help)
        click(R.id.hint_button)
        // The hint arrives only after the ad flow has run on the looper, so this waits for it.
        waitFor { value(0) == 5 }
        assertEquals(5, value(0))
        assertEquals(2, HintStore.getRemainingHints(context))
    }

    @Test
    fun leavingSavesTheGameWithItsAssistsAndComingBackResumesIt() {
        Settings.setBoolean(R.string.settings_show_same_digits, true, context)
        Settings.setBoolean(R.string.settings_automatic_pencil_value_removal, false, context)
        // Counts game_paused events already in the analytics list, so the check below looks only
        // at the rise caused by leaving.
        fun paused() = FirebaseAnalytics.getInstance(context).events.count { it.name == "game_paused" }
        val pausedBefore = paused()
        open()
        tap(0)
        press(5)
        // Five seconds of looper time, so the saved duration must reach at least 5000 ms.
        idle(5000)
        // Back leaves the game screen. That must log one game_paused and save the game along with
        // the assist settings in force.
        @Suppress("DEPRECATION") host.onBackPressed()
        idle()
        assertEquals(pausedBefore + 1, paused())
        val saved = UnfinishedSudokuStorage.getUnfinishedSudoku(context, Difficulty.EASY)!!
        assertEquals(5, saved.sudoku.getCell(0).value)
        assertTrue(saved.isDigitHighlight)
        assertFalse(saved.isAutomaticPencilRemoval)
        assertTrue(saved.duration >= 5000)
        click(R.id.main_resume_game_button)
        // The native ad page that goes before a resumed game, when one has loaded: its close leads on.
        host.findViewById<View?>(R.id.closeButton)?.let { it.performClick(); idle() }
        waitFor { board.state != null }
        assertEquals(5, value(0))
        // The resumed timer starts from at least the saved duration.
        assertTrue(host.findViewById<TimeCounter>(R.id.time_counter).time >= saved.duration)
    }

    @Test
    fun aGameWonInOneSittingIsRecordedCountedAndRatedThenTheNextStarts() {
        // After these two calls and the single win below, getWinCount reports 3, the third win
        // that brings the rate prompt.
        repeat(2) { HintStore.reset(context) }
        open()
        solve()
        waitFor { host.findViewById<View>(R.id.leaderboard_title) != null }
        val timer = host.findViewById<TimeCounter>(R.id.time_counter)
        assertFalse(timer.isRunning)
        // Loads the stored Easy times; exactly one must be there, equal to the stopped timer's
        // value.
        val times = SudokuTimesRepository.load(SudokuTimeArgs(Difficulty.EASY, true, true, true, false), context)
        assertEquals(listOf(timer.time), times.map { it.elapsed })
        val row = host.findViewById<View>(R.id.leaderboard_list).findViewById<TextView>(R.id.leaderboard_element_time)
        // The row of the new time is highlighted.
        assertTrue(row.isHighlighted)
        assertEquals(3, HintStore.getWinCount(context))
        // A won game is no longer kept as unfinished.
        assertNull(UnfinishedSudokuStorage.getUnfinishedSudoku(context, Difficulty.EASY))
        click(R.id.leaderboard_prompt_close)
        // the third win: the rate prompt follows the post-game controls
        waitFor { host.findViewById<View>(R.id.never_button) != null }
        click(R.id.never_button)
        // Stores a puzzle again, so the next game has one to start from.
        PuzzleStore.store(puzzle, Difficulty.EASY, context)
        click(R.id.post_game_action_button)
        // Waits for the new game's opening animation; its cell 0 is then empty and its timer
        // running.
        waitFor { host.findViewById<View>(R.id.sudoku_controls_container).alpha == 1f }
        assertNull(value(0))
        assertTrue(timer.isRunning)
    }

    @Test
    fun aFinishedCustomSudokuKeepsItsBestTimeAndShowsItsPrompt() {
        val text = UnfinishedSudokuStorageTest.game(Difficulty.CUSTOM).toString()
        val dao = AppDatabase.get(context).customSudokuDao()
        // The DAO calls are suspending, so runBlocking holds the test thread until the row is
        // inserted and its id returned.
        val id = runBlocking { dao.insert(CustomSudoku(name = "Mine", boardText = text, created = 1, updated = 1, encoded = text)) }
        // Recording this id as the last paused custom sudoku lets open(5) reach it through the
        // custom resume button.
        UnfinishedSudokuStorage.setLastPausedCustomSudokuId(context, id)
        open(5)
        solve()
        waitFor { host.findViewById<View>(R.id.sudoku_name) != null }
        assertEquals("Mine", host.findViewById<TextView>(R.id.sudoku_name).text.toString())
        val saved = runBlocking { dao.load(id) }!!
        // After the win, the best time equals the finishing time, the saved progress is cleared
        // and so is the last-paused id.
        assertEquals(host.findViewById<TimeCounter>(R.id.time_counter).time, saved.bestTime)
        assertNull(saved.encoded)
        assertNull(UnfinishedSudokuStorage.getLastPausedCustomSudokuId(context))
    }

    companion object {
        /**
         * A getter, so every access calls the helper again instead of sharing one stored
         * GameState.
         */
        val puzzle: GameState get() = UnfinishedSudokuStorageTest.game(Difficulty.EASY)
    }
}
