/*
 * Drives the custom sudoku library of the launched app. start opens the library from the menu,
 * enterBoard types 81 digits onto the editor through touches on the board and pad, and verify
 * presses Done and lets the solver thread and the prompts run. The first test feeds the editor a
 * solved board, boards with several solutions, none, or a rule conflict, and a cancelled check
 * before a valid puzzle is saved. The second seeds the Room database and checks listing order, the
 * options prompt, renaming, deleting, resuming, and that editing a board drops its saved progress.
 */
package app.leaderboard

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.theme.Theme
import ee.britebex.android.dustlandsudoku.R
import ee.britebex.android.dustlandsudoku.data.AppDatabase
import ee.britebex.android.dustlandsudoku.data.custom.CustomSudoku
import ee.britebex.android.dustlandsudoku.view.digitselection.DigitSelectionView
import ee.britebex.android.dustlandsudoku.view.sudokuboard.SudokuBoardView
import ee.britebex.android.view.edittext.EditText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartApp
import java.time.Duration

/** The custom sudoku library, its options prompt and the editor, opened from the main menu and driven through their views. */
@RunWith(RobolectricTestRunner::class)
class CustomSudokuTest {

    /**
     * Rows of digits with 0 for an empty cell. solved serves as puzzle's solution in the second
     * test.
     */
    private val puzzle = "530070000600195000098000060800060003400803001700020006060000280000419005000080079"
    private val solved = "534678912672195348198342567859761423426853791713924856961537284287419635345286179"
    private lateinit var host: android.app.Activity

    /**
     * Two seconds of looper time by default.
     */
    private fun settle(ms: Long = 2000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Starts the app as its launcher does and opens the library from the main menu. */
    private fun start() {
        host = StartApp.launch()
        click(R.id.library_button)
    }

    private fun click(id: Int) {
        host.findViewById<View>(id).performClick()
        settle()
    }

    /**
     * Walks the whole window from the decor view, prompts included. The isShown check leaves out
     * views that are hidden or dismissed.
     */
    private fun texts(id: Int): List<String> {
        val found = ArrayList<String>()
        fun walk(v: View) {
            if (v.id == id && v is android.widget.TextView && v.isShown) found.add(v.text.toString())
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(host.window.decorView)
        return found
    }

    private fun touch(view: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        settle(50)
    }

    /** Taps the first cell, then types the 81 digits (0 through the X button). */
    private fun enterBoard(digits: String) {
        val board = host.findViewById<SudokuBoardView>(R.id.sudoku_board_view)
        // The cell size is taken from the full width without subtracting padding, and is used only
        // to reach the first cell's centre.
        val cell = board.width / 9f
        touch(board, board.paddingLeft + cell / 2, board.paddingTop + cell / 2)
        val pad = host.findViewById<DigitSelectionView>(R.id.digit_selection_view)
        val centers = DigitSelectionView::class.java.getDeclaredField("buttonCenters").apply { isAccessible = true }.get(pad) as Array<*>
        for (c in digits) {
            // '0' maps to index 9, the X button, and '1' to '9' map to c - '1', so for example '5'
            // becomes index 4.
            val p = centers[if (c == '0') 9 else c - '1']!!
            // getFloat reads the primitive float field without boxing.
            fun f(n: String) = p.javaClass.getDeclaredField(n).apply { isAccessible = true }.getFloat(p)
            touch(pad, f("x"), f("y"))
        }
    }

    /** Done, then waits for the solver thread and the verifying prompt's second. */
    private fun verify() {
        click(R.id.button_done)
        // 50 rounds of a 20 ms real sleep and 200 ms of looper time: about 1 s of real time and 10
        // s of looper time.
        repeat(50) { Thread.sleep(20); settle(200) }
    }

    private fun openRow(position: Int) {
        // findViewHolderForAdapterPosition gives null for a row that isn't laid out, and the !!
        // turns that into a failure. The saved sudokus sit at positions 2 and 3.
        host.findViewById<RecyclerView>(R.id.custom_sudoku_list).findViewHolderForAdapterPosition(position)!!
            .itemView.findViewById<View>(R.id.custom_sudoku_item_container).performClick()
        settle()
    }

    /**
     * Blocks the test thread on the DAO call and returns every saved custom sudoku.
     */
    private fun saved(): List<CustomSudoku> = runBlocking { AppDatabase.get(host).customSudokuDao().loadAll() }

    @Test
    fun editorVerifiesAndSavesOnlyAUniquePuzzle() {
        start()
        click(R.id.create_new_button)
        val name = host.findViewById<EditText>(R.id.name_view)
        // A new sudoku starts with a numbered default name.
        assertEquals("Sudoku 1", name.text.toString())
        assertEquals(listOf(1f, 1f), listOf(name.alpha, host.findViewById<View>(R.id.button_done).alpha))
        assertEquals(Theme().textColor, name.currentTextColor)

        // A complete solution leaves nothing to solve.
        enterBoard(solved)
        verify()
        assertEquals(listOf("Already solved"), texts(R.id.title))
        click(R.id.positive_button)

        // A single 1 on an otherwise empty board admits many solutions.
        enterBoard("1" + "0".repeat(80))
        verify()
        assertEquals(listOf("Several solutions"), texts(R.id.title))
        click(R.id.positive_button)

        // Row 1 holds 1 to 8 and leaves its last cell empty, so that cell can only be 9. The last
        // cell of row 2 is already 9 in the same column, so no solution exists.
        enterBoard("123456780" + "000000009" + "0".repeat(63))
        verify()
        assertEquals(listOf("No solution"), texts(R.id.title))
        click(R.id.positive_button)

        // Two 5s side by side break the row rule, so no verification prompt appears and nothing is
        // saved.
        enterBoard("55" + "0".repeat(79))
        verify()
        assertEquals(emptyList<String>(), texts(R.id.title))
        assertTrue(saved().isEmpty())

        name.setText("Mine")
        enterBoard(puzzle)
        // Done, then cancel after 100 ms: the interrupted check shows no result and saves nothing.
        // The verify that follows runs the check to the end.
        host.findViewById<View>(R.id.button_done).performClick()
        settle(100)
        click(R.id.cancel_button)
        repeat(20) { Thread.sleep(20); settle(200) }
        assertEquals(emptyList<String>(), texts(R.id.title))
        assertTrue(saved().isEmpty())
        verify()
        assertEquals(listOf("Sudoku verified"), texts(R.id.title))
        val stored = saved().single()
        assertEquals("Mine", stored.name)
        // The stored game converts back to the same 81-digit string that was typed.
        assertEquals(puzzle, stored.toGameState().toAlgorithmicSudoku().toString())
        click(R.id.positive_button)
        // Up to 40 rounds until the game screen's Help button appears once the saved puzzle opens.
        repeat(40) { if (texts(R.id.button_help).isEmpty()) { Thread.sleep(25); settle(500) } }
        assertEquals(listOf("Help"), texts(R.id.button_help))
    }

    @Test
    fun libraryOptionsRenameKeepsProgressAndDeleteConfirms() {
        val dao = AppDatabase.get(org.robolectric.RuntimeEnvironment.getApplication()).customSudokuDao()
        val board = app.sudoku.state.GameState.create(
            app.sudoku.Board(puzzle.map { it - '0' }), app.sudoku.Board(solved.map { it - '0' }), app.sudoku.solver.Difficulty.CUSTOM
        )!!.toString()
        runBlocking {
            dao.insert(CustomSudoku(name = "Old", boardText = board, created = 1, updated = 1))
            // Old is created at 1 and Played at 2; only Played has saved progress, an elapsed time
            // and a best time.
            dao.insert(CustomSudoku(name = "Played", boardText = board, created = 2, updated = 2, encoded = board, elapsedTime = 61_000, bestTime = 90_000))
        }
        start()
        // Listed newest first, and only Played shows the unfinished marker.
        assertEquals(listOf("Played", "Old"), texts(R.id.name_view))
        assertEquals(1, texts(R.id.unfinished_text).size)

        openRow(2)
        assertEquals(listOf("Played"), texts(R.id.name))
        // Played has saved progress, so New game warns that it will be lost; the negative button
        // keeps it.
        assertEquals(listOf("New game"), texts(R.id.play_button))
        click(R.id.play_button)
        assertEquals(listOf("Your unfinished game of this difficulty will be lost."), texts(R.id.message))
        click(R.id.negative_button)

        click(R.id.edit_button)
        host.findViewById<EditText>(R.id.name_view).setText("Renamed")
        // Only the name changes here, so the saved progress and the best time stay.
        verify()
        val renamed = saved().single { it.name == "Renamed" }
        assertEquals(board, renamed.encoded)
        assertEquals(90_000L, renamed.bestTime)
        click(R.id.negative_button)

        openRow(3)
        click(R.id.delete_button)
        // The delete confirmation quotes the sudoku's name.
        assertEquals(listOf("Delete the sudoku \"Old\"?"), texts(R.id.message))
        click(R.id.positive_button)
        assertNull(saved().firstOrNull { it.name == "Old" })
        assertEquals(listOf("Renamed"), texts(R.id.name_view))

        // After the delete, the remaining sudoku is the one at position 2.
        openRow(2)
        click(R.id.resume_button)
        // The native ad page that goes before a resumed game, when one has loaded: its close leads on.
        host.findViewById<View?>(R.id.closeButton)?.performClick()
        repeat(40) { if (texts(R.id.button_help).isEmpty()) { Thread.sleep(25); settle(500) } }
        assertEquals(listOf("Help"), texts(R.id.button_help))

        // a changed board drops the saved game with its time
        @Suppress("DEPRECATION") host.onBackPressed()
        // Back from the game returns to the main menu, where the library is opened again.
        settle()
        click(R.id.library_button)
        openRow(2)
        click(R.id.edit_button)
        // puzzle begins "530", so this fills cell 2 with its solution 4, giving a changed board
        // that is still solvable.
        enterBoard("534" + puzzle.drop(3))
        verify()
        assertEquals(listOf(null, null), saved().single().let { listOf(it.encoded, it.elapsedTime) })
    }
}
