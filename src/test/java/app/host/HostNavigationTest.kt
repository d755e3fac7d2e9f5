/*
 * Exercises AdHostActivity through a small subclass. Host supplies no ad types, the standard
 * themes and a plain Screen that only inflates a layout, so the base class's screen stack, back
 * handling and prompt overlay can be checked on their own. Each test builds the activity through
 * Robolectric and runs two seconds of main-looper time after each step, letting transitions
 * finish. The last test instead launches the full app and follows the menu's Resume button through
 * the native ad page to the game.
 */
package app.host

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.ads.model.AdType
import app.palette.ThemeRepository
import app.prompt.SimplePromptArgs
import app.prompt.SimplePromptView
import app.store.AdScreen
import app.store.ScreenArgs
import app.sudoku.solver.Difficulty
import app.theme.Theme
import app.theme.HostArgs
import app.unfinished.UnfinishedSudoku
import app.unfinished.UnfinishedSudokuStorage
import app.unfinished.UnfinishedSudokuStorageTest.game
import app.util.SelectorPreferences
import ee.britebex.android.dustlandsudoku.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.StartApp
import ui.skeleton.UiSkeletonArgs
import java.time.Duration

/** The host's screen stack, back handling and prompt overlay, with two plain screens. */
@RunWith(RobolectricTestRunner::class)
class HostNavigationTest {

    /**
     * A screen with no content setup beyond its layout, standing in for any screen on the stack.
     */
    class Screen(args: ScreenArgs, theme: Theme) : AdScreen(args, theme) {
        override val layoutResId = R.layout.about_prompt
        override fun prepareContent() {}
    }

    class Host : AdHostActivity() {
        lateinit var first: Screen
        /**
         * No ad types, so this host has no ads to load.
         */
        override val adTypes: Iterable<AdType> get() = emptyList()
        override val availableThemes: List<Theme> get() = ThemeRepository.standardThemes(this)
        override val themeChoices: List<Theme> get() = availableThemes
        override val promptId = "1.0"
        /**
         * Left empty, so no ad flow starts.
         */
        override fun setupAdsFlow() {}
        override fun createApplication() = application as AdsApplication
        /**
         * The default screen is kept in first so the tests can compare it with the stack and check
         * its visibility.
         */
        override fun createDefaultScreen(): AdScreen = Screen(screenArgs(), currentTheme).also { first = it }
        override fun createHostArgs() = HostArgs(
            UiSkeletonArgs(activityContainer, this, this, this, analytics, this, billingService, remoteConfig, lifecycleScope),
            this, this
        )
        /**
         * Builds fresh host and prompt args on each call, one set for each new screen.
         */
        fun screenArgs() = ScreenArgs(createHostArgs(), createPromptArgs())
        fun theme() = currentTheme
        fun screens(): FrameLayout = findViewById(R.id.activity_container)
        fun prompts(): FrameLayout = findViewById(R.id.prompts_container)
    }

    /**
     * Runs the main-looper tasks that fall due within two seconds of its clock, letting screen
     * transitions complete.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun screensStackUpAndBackPopsThemUntilTheActivityCloses() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        settle()
        // After setup, the default screen is the container's only child.
        assertEquals(1, host.screens().childCount)
        assertTrue(host.first.isShown)

        val second = Screen(host.screenArgs(), host.theme())
        // With true, the first screen ends up on top of backStack, as the peek below confirms.
        host.navigateTo(second, true)
        settle()
        assertTrue(second.isShown)
        assertFalse(host.first.isShown)
        // The container still holds one child, so the first screen leaves the view tree while
        // staying on the stack.
        assertEquals(1, host.screens().childCount)
        assertSame(host.first, host.backStack.peek())

        host.onBackPressed()
        settle()
        assertTrue(host.first.isShown)
        assertFalse(second.isShown)

        // With nothing left on the stack, back finishes the activity.
        host.onBackPressed()
        settle()
        assertTrue(host.isFinishing)
    }

    @Test
    fun backDismissesACancelablePromptBeforeTheScreen() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        settle()
        var cancelled = false
        // The lambda sets cancelled, so the test can see whether dismissing the prompt calls it.
        val prompt = SimplePromptView(
            host.screenArgs().promptArgs,
            SimplePromptArgs("OK", null, "Cancel", null, "Title", "Message", null, { cancelled = true; Unit }, true),
            host.theme()
        )
        host.first.showPrompt(prompt)
        settle()
        assertEquals(1, host.prompts().childCount)
        assertTrue(prompt.isShown)

        // Back goes to the prompt first. It detaches and empties the prompt container, while the
        // screen stays visible and the activity keeps running.
        host.onBackPressed()
        settle()
        assertTrue(prompt.isDetached)
        assertEquals(0, host.prompts().childCount)
        assertTrue(host.first.isShown)
        assertFalse(host.isFinishing)
        assertFalse(cancelled)
        assertEquals(View.VISIBLE, host.screens().getChildAt(0).visibility)
    }

    @Test
    fun resumingAGameGoesThroughTheNativeAdPageWhoseCloseLeadsToTheGame() {
        val context = RuntimeEnvironment.getApplication()
        // A saved Hard game, with the selector at position 3, makes the menu offer Resume.
        UnfinishedSudokuStorage.save(context, UnfinishedSudoku(game(Difficulty.HARD)))
        SelectorPreferences.setSelection(R.string.selector_difficulty, 3, context)
        val host = StartApp.launch() as AdHostActivity
        // the ads load after the consent flow, from a background thread
        repeat(250) { if (!host.isReady(AdType.NATIVE)) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        host.findViewById<View>(R.id.main_resume_game_button).performClick()
        settle()
        // The headline belongs to the native ad page shown before the resumed game.
        assertTrue(host.findViewById<View>(R.id.headline).isShown)

        host.findViewById<View>(R.id.closeButton).performClick()
        settle()
        // After close, the ad page's headline is gone from the view tree and the board is shown.
        assertNull(host.findViewById<View?>(R.id.headline))
        assertTrue(host.findViewById<View>(R.id.sudoku_board_view).isShown)
    }
}
