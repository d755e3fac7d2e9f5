/*
 * Robolectric tests of the main menu as the app starts from its launcher. They cover house ads and
 * ad events, the consent flow, the logo gestures, the difficulty selector, starting, resuming and
 * custom games, and the shared buttons. The companion object installs a fake Android key store
 * before the lazily made Application exists. Before each test, stopPoolFilling cancels WorkManager
 * jobs and hands later ones executors that drop their tasks, so the puzzle pool holds only what a
 * test stores with PuzzleStore.store. The helpers launch the app on a stored selector index, read
 * the host's private current screen, and collect the analytics event names logged after a given
 * start index.
 */
package app.leaderboard

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.ads.model.AdType
import app.host.AdHostActivity
import app.host.AdsApplication
import app.billing.FakeAndroidKeyStore
import app.billing.PurchaseManagerTest
import app.game.SudokuEditScreen
import app.game.SudokuScreen
import app.sudoku.solver.Difficulty
import app.unfinished.UnfinishedSudoku
import app.unfinished.UnfinishedSudokuStorage
import app.unfinished.UnfinishedSudokuStorageTest.game
import app.util.SelectorPreferences
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import ee.britebex.android.dustlandsudoku.R
import ee.britebex.android.dustlandsudoku.data.AppDatabase
import ee.britebex.android.dustlandsudoku.data.custom.CustomSudoku
import ee.britebex.android.dustlandsudoku.view.sudokuboard.SudokuBoardView
import ee.britebex.android.view.adview.TextAdView
import game.NumberCell
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import start.StartApp
import storage.PuzzleStore
import java.time.Duration
import java.util.concurrent.Executor

/** The main menu's jobs, from the launcher Activity of the manifest. */
@RunWith(RobolectricTestRunner::class)
// The Application is made with the test, after the key store that its purchase cache needs here.
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainMenuTest {

    companion object {
        /**
         * A companion init runs when the class is first loaded, before any instance exists and so
         * before context below asks for the Application.
         */
        init { FakeAndroidKeyStore.install() }
    }

    /**
     * With the lazy-application setting, this first request is what makes the Application, after
     * the key store is in place.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read gives the current list; taking its size before an action marks where
     * that action's events begin.
     */
    private val events get() = FirebaseAnalytics.getInstance(context).events
    private lateinit var activity: Activity

    @Before
    fun stopPoolFilling() {
        // The pool is filled by the tests alone: the generation asked for at start is cancelled.
        WorkManager.getInstance(context).cancelAllWork()
        // An Executor that ignores each task, so any work handed to this WorkManager instance
        // never runs.
        val idle = Executor { }
        // Replaces the WorkManager singleton, so later requests for work go to the executors that
        // drop them.
        WorkManagerImpl.setDelegate(
            WorkManagerImpl(context, Configuration.Builder().setExecutor(idle).build(), WorkManagerTaskExecutor(idle))
        )
    }

    private fun launch(difficultyIndex: Int) {
        // Stored before launch, since the menu opens on the stored index.
        SelectorPreferences.setSelection(R.string.selector_difficulty, difficultyIndex, context)
        activity = StartApp.launch()
    }

    /**
     * Runs three seconds of main-looper tasks, so animations and posted screen changes are done
     * before the asserts.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    private fun view(id: Int): View = activity.findViewById(id)

    private fun tap(id: Int) {
        view(id).performClick()
        settle()
    }

    /**
     * Reads AdHostActivity's private currentScreen by reflection; get throws if activity is not of
     * that class, and !! fails when no screen is set.
     */
    private fun current(): Any = AdHostActivity::class.java.getDeclaredField("currentScreen")
        .apply { isAccessible = true }.get(activity)!!

    /** The events logged from [from] until the game's board came in. */
    private fun eventsUntilTheBoard(from: Int): List<String> {
        // Up to 150 rounds of 20 ms of main-looper time, three seconds in all; it returns as soon
        // as the board view exists and throws otherwise.
        repeat(150) {
            // Drops the events logged before from and keeps only their names.
            if (activity.findViewById<View?>(R.id.sudoku_board_view) != null) return events.drop(from).map { it.name }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        throw AssertionError("no game")
    }

    private fun back() {
        activity.onBackPressed()
        settle()
    }

    private fun swipeLeft(v: View) {
        val t = SystemClock.uptimeMillis()
        val y = v.height / 2f
        // Event i is 10 ms after the DOWN in event time, at x = width × (0.9 − 0.1 i): on a 1000
        // px view the finger goes from 900 to 100 at mid-height.
        fun event(action: Int, i: Int) =
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, v.width * (0.9f - i * 0.1f), y, 0))
        event(MotionEvent.ACTION_DOWN, 0)
        // Eight moves, the last at 10 % of the width, then the UP at that same point.
        for (i in 1..8) event(MotionEvent.ACTION_MOVE, i)
        event(MotionEvent.ACTION_UP, 8)
        settle()
    }

    @Test
    fun enterAnimationEndsOnTheMenuAndBackClosesTheApp() {
        launch(0)
        assertEquals(View.VISIBLE, view(R.id.difficulty_selector).visibility)
        assertEquals(View.VISIBLE, view(R.id.main_button_container).visibility)
        assertEquals(View.VISIBLE, view(R.id.menu_button_container).visibility)
        // No unfinished game is stored here, so resume is invisible.
        assertEquals(View.INVISIBLE, view(R.id.main_resume_game_button).visibility)
        // Back on the menu finishes the activity.
        back()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun houseAdRunsItsActionAndADismissedOneMakesWayForTheNext() {
        launch(0)
        // The first house ad is the remove-ads one, and tapping it opens the theme shop.
        assertEquals(context.getString(R.string.remove_ads_text_ad_text), (view(R.id.ad_view) as TextAdView).text.toString())
        tap(R.id.ad_view)
        assertTrue(current() is ThemeShopScreen)
        back()
        val ad = view(R.id.ad_view) as TextAdView
        // After coming back, the next house ad shows; its child 1 is the control that dismisses
        // it.
        assertEquals(context.getString(R.string.minesweeper_text_ad_text), ad.text.toString())
        assertEquals(View.VISIBLE, ad.visibility)
        ad.getChildAt(1).performClick()
        settle()
        assertEquals(View.GONE, ad.visibility)
        // The dismissal is stored in the sudoku_ad_data preferences, so it lasts across launches.
        assertTrue(context.getSharedPreferences("sudoku_ad_data", 0).getBoolean("minesweeper_dismissed", false))
    }

    @Test
    fun theCustomSudokusAdIsForPlayersWhoHaveNotChosenCustom() {
        val ads = context.getSharedPreferences("sudoku_ad_data", 0).edit()
        // Marks four house ads dismissed with the same key shape, name plus _dismissed; commit
        // writes them at once, before launch reads them.
        for (id in listOf(R.string.remove_ads_text_ad, R.string.minesweeper_text_ad, R.string.solitaire_text_ad, R.string.amoled_themes_text_ad))
            ads.putBoolean(context.getString(id) + "_dismissed", true)
        ads.commit()
        launch(4)
        // At index 4, with those ads gone, the custom sudokus ad shows.
        assertEquals(context.getString(R.string.custom_sudokus), (view(R.id.ad_view) as TextAdView).text.toString())
        // A left swipe from index 4 reaches Custom, index 5, as
        // swipeStoresTheDifficultyAndCustomSwitchesTheButtons shows.
        swipeLeft(view(R.id.difficulty_selector))
        // launch(0) stores index 0 again, so the different ad after it follows from Custom having
        // been picked once, not from the current index.
        launch(0)
        assertNotEquals(context.getString(R.string.custom_sudokus), (view(R.id.ad_view) as TextAdView).text.toString())
    }

    @Test
    fun logoGesturesToastThePoolCountsAndStartAGeneratedGame() {
        PuzzleStore.store(game(Difficulty.EASY), Difficulty.EASY, context)
        launch(0)
        val logo = view(R.id.logo_view)
        // A long click and then ten clicks on the logo toast the pool counts; the one stored Easy
        // puzzle is the 1 among them.
        logo.performLongClick()
        repeat(10) { logo.performClick() }
        settle()
        assertEquals("0 1 0 0 0 ", ShadowToast.getTextOfLatestToast())
        // Two more long clicks open a game screen.
        logo.performLongClick()
        logo.performLongClick()
        settle()
        assertTrue(current() is SudokuScreen)
    }

    @Test
    fun swipeStoresTheDifficultyAndCustomSwitchesTheButtons() {
        launch(3)
        // Each left swipe adds one to the stored index: going from 3 to 4 keeps the regular
        // buttons, and reaching 5 shows the custom ones and hides the regular ones.
        swipeLeft(view(R.id.difficulty_selector))
        assertEquals(4, SelectorPreferences.getSelection(R.string.selector_difficulty, context))
        assertEquals(View.VISIBLE, view(R.id.main_button_container).visibility)
        swipeLeft(view(R.id.difficulty_selector))
        assertEquals(5, SelectorPreferences.getSelection(R.string.selector_difficulty, context))
        assertEquals(View.VISIBLE, view(R.id.custom_button_container).visibility)
        assertEquals(View.INVISIBLE, view(R.id.main_button_container).visibility)
    }

    @Test
    fun startGameTakesAPuzzleFromThePoolThroughAnInterstitialOrToasts() {
        // An ad is due: the app here counts as installed long ago (install time 0) and has shown none yet.
        val forms = UserMessagingPlatform.getConsentFormsRequested()
        launch(1)
        // Launching requests one consent form.
        assertEquals(forms + 1, UserMessagingPlatform.getConsentFormsRequested())
        // The pool is still empty, so starting stays on the menu and toasts.
        tap(R.id.main_start_game_button)
        assertTrue(current() is MainMenuScreen)
        assertEquals("Sudoku not ready yet.", ShadowToast.getTextOfLatestToast())
        PuzzleStore.store(game(Difficulty.EASY), Difficulty.EASY, context)
        // the ads load after the consent flow, from a background thread
        repeat(250) { if (!(activity as AdHostActivity).isReady(AdType.LONG_INTERSTITIAL)) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        // The loop above waits up to about five seconds of real time for the long interstitial; by
        // then the app-open ad must be loaded too.
        assertTrue((context as AdsApplication).isAdLoadedOfType(AdType.APP_OPEN))
        // Events from here on belong to the start tap.
        val from = events.size
        view(R.id.main_start_game_button).performClick()
        val names = eventsUntilTheBoard(from)
        // indexOf gives −1 for a missing name, so this holds only when ad_shown is logged and
        // comes before ad_dismissed.
        assertTrue(names.indexOf("ad_shown") in 0 until names.indexOf("ad_dismissed"))
        assertTrue(current() is SudokuScreen)
        // Starting took the stored Easy puzzle out of the pool.
        assertEquals(0, PuzzleStore.getStoredCount(Difficulty.EASY, context))
    }

    @Test
    fun anEntitledUserGetsNoConsentFlowNorAds() {
        PurchaseManagerTest.markOwned(context, "remove_ads", 0)
        PuzzleStore.store(game(Difficulty.EASY), Difficulty.EASY, context)
        val forms = UserMessagingPlatform.getConsentFormsRequested()
        launch(1)
        val from = events.size
        view(R.id.main_start_game_button).performClick()
        // No ad_ events before the board, no consent form and no app-open ad loaded.
        assertEquals(emptyList<String>(), eventsUntilTheBoard(from).filter { it.startsWith("ad_") })
        assertEquals(forms, UserMessagingPlatform.getConsentFormsRequested())
        assertFalse((context as AdsApplication).isAdLoadedOfType(AdType.APP_OPEN))
    }

    @Test
    fun startOverAnUnfinishedGameAsksFirst() {
        // Cell 0 set to 5 marks the old game so its removal can be seen.
        val old = game(Difficulty.MEDIUM).also { (it.getCell(0) as NumberCell).value = 5 }
        UnfinishedSudokuStorage.save(context, UnfinishedSudoku(old))
        PuzzleStore.store(game(Difficulty.MEDIUM), Difficulty.MEDIUM, context)
        launch(2)
        tap(R.id.main_start_game_button)
        // A game in progress makes start ask first, so the menu stays, with a confirm button
        // showing the new-game text.
        assertTrue(current() is MainMenuScreen)
        val confirm = view(R.id.positive_button) as TextView
        assertEquals(context.getString(R.string.button_new_game), confirm.text.toString())
        confirm.performClick()
        settle()
        assertTrue(current() is SudokuScreen)
        // the old game is gone: a stored game, if any yet, is the new one
        assertNull(UnfinishedSudokuStorage.getUnfinishedSudoku(context, Difficulty.MEDIUM)?.sudoku?.getCell(0)?.value)
    }

    @Test
    fun resumeShowsOnlyForAnUnfinishedGameAndOpensIt() {
        val saved = game(Difficulty.HARD)
        UnfinishedSudokuStorage.save(context, UnfinishedSudoku(saved))
        launch(3)
        // Index 3 with a Hard game stored shows resume.
        assertEquals(View.VISIBLE, view(R.id.main_resume_game_button).visibility)
        tap(R.id.main_resume_game_button)
        // The native ad page that goes before a resumed game, when one has loaded: its close leads on.
        activity.findViewById<View?>(R.id.closeButton)?.let { it.performClick(); settle() }
        assertTrue(current() is SudokuScreen)
        val board = view(R.id.sudoku_board_view) as SudokuBoardView
        // the game loads its board from a background thread
        repeat(100) { if (board.state == null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        // The loaded board prints the same as the saved puzzle.
        assertEquals(saved.toString(), board.state.toString())
    }

    @Test
    fun customGroupOpensEditorResumeAndLibrary() {
        val sudoku = game(Difficulty.CUSTOM).toString()
        // insert is a suspend call, so runBlocking waits for the row and returns its id.
        val id = runBlocking {
            AppDatabase.get(context).customSudokuDao()
                .insert(CustomSudoku(name = "Mine", boardText = sudoku, created = 1, updated = 1, encoded = sudoku))
        }
        // Marks that custom game as the last paused one, which is what makes the custom resume
        // button show.
        UnfinishedSudokuStorage.setLastPausedCustomSudokuId(context, id)
        launch(5)
        tap(R.id.create_new_button)
        assertTrue(current() is SudokuEditScreen)
        // Opening the editor moved the naming counter to 2.
        assertEquals(2, context.getSharedPreferences("custom_sudoku_names", 0).getInt("next_number", 0))
        back()
        // Back from the editor returns to the custom group with resume shown.
        assertEquals(View.VISIBLE, view(R.id.custom_resume_button).visibility)
        tap(R.id.custom_resume_button)
        // The native ad page that goes before a resumed game, when one has loaded: its close leads on.
        activity.findViewById<View?>(R.id.closeButton)?.let { it.performClick(); settle() }
        assertTrue(current() is SudokuScreen)
        back()
        // After backing out of the game, the library button opens the library screen.
        tap(R.id.library_button)
        assertTrue(current() is CustomSudokuLibraryScreen)
    }

    @Test
    fun sharedButtonsOpenTheirScreensAndInfoTheVersion() {
        launch(0)
        tap(R.id.settings_button)
        assertTrue(current() is SettingsScreen)
        back()
        tap(R.id.shop_button)
        assertTrue(current() is ThemeShopScreen)
        back()
        tap(R.id.leaderboard_button)
        assertTrue(current() is LeaderboardScreen)
        back()
        tap(R.id.info_button)
        // The info prompt shows a version text containing 1.0 and is the single child of the
        // prompts container.
        assertTrue((view(R.id.version_text) as TextView).text.contains("1.0"))
        assertEquals(1, (view(R.id.prompts_container) as FrameLayout).childCount)
    }
}
