package app.leaderboard

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import androidx.lifecycle.lifecycleScope
import app.ads.model.AdType
import app.ads2.AdHostActivity
import app.ads2.AdsApplication
import app.palette.ThemeRepository
import app.store.AdScreen
import app.store.ScreenArgs
import app.sudoku.solver.Difficulty
import app.theme.Theme
import app.theme.ThemeStore
import app.util.SelectorPreferences
import ee.britebex.android.dustlandsudoku.R
import ee.britebex.android.view.bubble.BubbleView
import ee.britebex.android.view.swipeselector.SwipeSelectorView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import times.SudokuTime
import times.SudokuTimesRepository
import ui.skeleton.UiSkeletonArgs
import java.time.Duration

/** The leaderboard screen opened from the main menu, over times stored by the app's repository. */
@RunWith(RobolectricTestRunner::class)
class LeaderboardScreenTest {

    class Host : AdHostActivity() {
        override val adTypes: Iterable<AdType> get() = emptyList()
        override val availableThemes: List<Theme> get() = ThemeRepository.standardThemes(this)
        override val themeChoices: List<Theme> get() = availableThemes
        override val promptId = "1.0"
        override fun setupAdsFlow() {}
        override fun createApplication() = application as AdsApplication
        override fun createDefaultActivity(): AdScreen =
            LeaderboardScreen(ScreenArgs(createThemeStore(), createPromptFactory()), currentTheme)
        override fun createThemeStore() = ThemeStore(
            UiSkeletonArgs(activityContainer, this, this, this, analytics, this, billingService, remoteConfig, lifecycleScope),
            this, this
        )
    }

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var activity: Activity

    private fun record(difficulty: Difficulty, seconds: Long, assists: Boolean = true, validation: Boolean = false): Int {
        val time = SudokuTime(difficulty, 1000L, seconds * 1000)
        time.setDigitHighlight(assists)
        time.setRemainingDigitCount(assists)
        time.setAutomaticPencilRemoval(assists)
        time.setValidation(validation)
        return SudokuTimesRepository.record(time, context)
    }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    private fun click(id: Int) {
        view<View>(id).performClick()
        settle()
    }

    private fun open(selectorIndex: Int) {
        SelectorPreferences.setSelection(R.string.selector_difficulty, selectorIndex, context)
        activity = Robolectric.buildActivity(Host::class.java).setup().get()
        settle()
    }

    private fun swipe(view: View, fromX: Float, toX: Float) {
        val down = SystemClock.uptimeMillis()
        for (i in 0..7) {
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 7 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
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
        if (list.visibility != View.VISIBLE) {
            assertEquals(View.VISIBLE, view<View>(R.id.leaderboard_no_times_text).visibility)
            return emptyList()
        }
        assertEquals(View.GONE, view<View>(R.id.leaderboard_no_times_text).visibility)
        return (0 until list.count - list.footerViewsCount).map { (list.getItemAtPosition(it) as SudokuTime).elapsed / 1000 }
    }

    @Test
    fun listShowsTheStoredDifficultysTimesFastestFirst() {
        record(Difficulty.EASY, 90)
        record(Difficulty.EASY, 30)
        record(Difficulty.EASY, 60)
        record(Difficulty.EASY, 10, assists = false)
        record(Difficulty.MEDIUM, 20)
        open(1)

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

        swipe(selector, selector.width * 0.2f, selector.width * 0.8f)
        assertEquals(3, selector.selection)
        assertEquals(listOf(40L), shownSeconds())
    }

    @Test
    fun theAssistsPromptAppliesItsBubblesAndCancelLeavesTheFilter() {
        record(Difficulty.EASY, 30)
        record(Difficulty.EASY, 45, assists = false)
        open(1)
        val prompts = activity.findViewById<android.view.ViewGroup>(R.id.prompts_container)

        click(R.id.assist_indicator_container)
        assertEquals(1, prompts.childCount)
        click(R.id.highlight_digit_container)
        click(R.id.leaderboard_assists_prompt_cancel)
        assertEquals(0, prompts.childCount)
        assertTrue(view<BubbleView>(R.id.leaderboard_highlight_bubble).isActive)
        assertEquals(listOf(30L), shownSeconds())

        click(R.id.assist_indicator_container)
        click(R.id.highlight_digit_container)
        click(R.id.remaining_digit_count_container)
        click(R.id.automatic_pencil_removal_container)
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

        list.getChildAt(1).findViewById<View>(R.id.leaderboard_element_delete).performClick()
        settle()
        click(R.id.positive_button)

        assertEquals(listOf(30L), shownSeconds())
        assertTrue(SudokuTimesRepository.load(times.SudokuTimeArgs(Difficulty.EASY, true, true, true, false), context).none { it.id == slower })
    }
}
