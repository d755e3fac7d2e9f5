package app.game

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ads.model.AdType
import app.ads2.AdHostActivity
import app.ads2.AdsApplication
import app.palette.ThemeRepository
import app.prefs.Settings
import app.store.AdScreen
import app.store.ScreenArgs
import app.sudoku.solver.Difficulty
import app.sudoku.state.GameState
import app.theme.Theme
import app.theme.ThemeStore
import app.unfinished.UnfinishedSudoku
import app.unfinished.UnfinishedSudokuStorage
import app.unfinished.UnfinishedSudokuStorageTest
import ee.britebex.android.dustlandsudoku.R
import ee.britebex.android.dustlandsudoku.SudokuApplication
import ee.britebex.android.dustlandsudoku.view.digitselection.DigitSelectionView
import ee.britebex.android.dustlandsudoku.view.sudokuboard.SudokuBoardView
import ee.britebex.android.view.timecounter.TimeCounter
import game.PencilMarksCell
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ui.skeleton.UiSkeletonArgs
import java.time.Duration

/**
 * The game screen in the app's host activity, opened the way the main menu opens it (a
 * SudokuScreen on a PuzzleState, navigated to as the host's screen), played through its views.
 * The puzzle lacks cells 0-2 (solution 5, 3, 4); cell 3 is a given 6.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class SudokuScreenTest {

    /** The app's host with the game as its first screen (the main menu does not build yet). */
    class GameHost : AdHostActivity() {
        override val adTypes: Iterable<AdType> get() = listOf(AdType.REWARDED)
        override val availableThemes: List<Theme> get() = ThemeRepository.standardThemes(this)
        override val themeChoices: List<Theme> get() = availableThemes
        override val promptId: String get() = ""
        override fun setupAdsFlow() {}
        override fun createApplication(): AdsApplication = application as SudokuApplication
        override fun createDefaultActivity(): AdScreen =
            SudokuScreen(ScreenArgs(createThemeStore(), createPromptFactory()), SudokuScreen.PuzzleState(puzzle), currentTheme)
        override fun createThemeStore(): ThemeStore = ThemeStore(
            UiSkeletonArgs(activityContainer, this, this, this, analytics, this, billingService, remoteConfig, lifecycleScope),
            this,
            this
        )
    }

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var host: GameHost

    private fun open(): GameHost {
        host = Robolectric.buildActivity(GameHost::class.java).setup().get()
        idle()
        return host
    }

    private fun idle(millis: Long = 3000) = ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS)

    private val board get() = host.findViewById<SudokuBoardView>(R.id.sudoku_board_view)
    private val digits get() = host.findViewById<DigitSelectionView>(R.id.digit_selection_view)
    private fun value(index: Int): Int? = board.state.getCell(index).value

    private fun touch(view: View, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0))
        idle(50)
    }

    private fun tap(index: Int) {
        val size = (board.width - board.paddingLeft - board.paddingRight) / 9f
        touch(board, board.paddingLeft + (index % 9 + 0.5f) * size, board.paddingTop + (index / 9 + 0.5f) * size)
    }

    /** Presses the pad's button of a digit, 0 being the X. */
    private fun press(digit: Int) {
        val field = DigitSelectionView::class.java.getDeclaredField("buttonCenters").apply { isAccessible = true }
        val center = (field.get(digits) as Array<*>)[if (digit == 0) 9 else digit - 1]!!
        fun coordinate(name: String) = center.javaClass.getDeclaredField(name).apply { isAccessible = true }.getFloat(center)
        touch(digits, coordinate("x"), coordinate("y"))
    }

    private fun click(id: Int) {
        assertTrue(host.findViewById<View>(id).performClick())
        idle()
    }

    @Test
    fun opensTheStoredGameAndRunsItsTimer() {
        Settings.setBoolean(R.string.settings_time_counter, true, context)
        UnfinishedSudokuStorage.save(context, UnfinishedSudoku(puzzle, 61_000))
        open()
        assertEquals(6, value(3))
        assertNull(value(0))
        val timer = host.findViewById<TimeCounter>(R.id.time_counter)
        assertTrue(timer.isRunning)
        assertTrue(timer.time >= 61_000)
        assertEquals(1f, host.findViewById<View>(R.id.sudoku_controls_container).alpha)
    }

    @Test
    fun selectsEntersAndKeepsTheGivens() {
        Settings.setBoolean(R.string.settings_automatic_pencil_value_removal, true, context)
        open()
        tap(1)
        click(R.id.button_pencil)
        press(5)
        click(R.id.button_pencil)
        tap(0)
        press(5)
        assertEquals(5, value(0))
        assertFalse((board.state.getCell(1) as PencilMarksCell).hasCandidate(5))
        tap(3)
        press(9)
        assertEquals(6, value(3))
    }

    companion object {
        val puzzle: GameState get() = UnfinishedSudokuStorageTest.game(Difficulty.EASY)
    }
}
