/*
 * Robolectric tests of the settings screens on a 411 × 891 dp xhdpi screen; each test starts with
 * the app launched and Settings opened. They check the sub-screens and the privacy-options button
 * that follows the consent status. They also check switches that store to Settings and are then
 * read by a new game's board, and the layout prompt, whose sliders preview, cancel or store sizes
 * that the game uses. openGame goes back to the menu, puts a sample puzzle in the Very Easy pool
 * and starts a game, so it expects to be called on the Settings screen, one back from the menu.
 */
package app.leaderboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import app.prefs.Settings;
import app.sudoku.solver.Difficulty;
import ee.britebex.android.dustlandsudoku.R;
import ee.britebex.android.view.slider.Slider;
import ee.britebex.android.view.switchview.ThemeableSwitch;
import settings.LayoutPreferences;
import start.StartApp;
import storage.SampleSudoku;
import storage.PuzzleStore;

/** The settings screens, opened from the main menu's Settings button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class SettingsScreensTest {

    private Activity activity;

    @Before
    public void start() throws Exception {
        // Every test begins on the Settings screen.
        activity = StartApp.launch();
        tap(R.id.settings_button);
    }

    /** The game screen reports its enter animation done from a short background thread. */
    private void settle() {
        // Two seconds of main-looper time, a real 50 ms pause so the background thread can post
        // its result, then two more seconds to run what it posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of going on with a half-settled screen.
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private void tap(int id) {
        view(id).performClick();
        settle();
    }

    private void back() {
        activity.onBackPressed();
        settle();
    }

    /** Left, top, width and height in the window. */
    private int[] bounds(int id) {
        int[] at = new int[2];
        // Fills at with the x and y of the view's top-left corner in the window; with width and
        // height added, index 1 is the top and index 3 the height.
        view(id).getLocationInWindow(at);
        return new int[] {at[0], at[1], view(id).getWidth(), view(id).getHeight()};
    }

    private ThemeableSwitch switchOf(int itemId) {
        // Each setting item holds its switch under the same id, so the search starts from the
        // item.
        return view(itemId).findViewById(R.id.switch_view);
    }

    /** A new game from the main menu, with a puzzle ready in the pool. */
    private void openGame() {
        back();
        // back leaves Settings for the menu, and the stored puzzle gives start a puzzle to take.
        PuzzleStore.store(SampleSudoku.load(activity).getSudoku(), Difficulty.VERY_EASY, activity);
        tap(R.id.main_start_game_button);
    }

    @Test
    public void settingsOpensAssistsGameplayAndLayout() {
        // Each sub-screen is known by one view inside it, with back between them to return to
        // Settings.
        tap(R.id.settings_controls_button);
        assertNotNull(view(R.id.pencil_value_removal_setting_item));
        back();
        tap(R.id.settings_gameplay_button);
        assertNotNull(view(R.id.hold_cell_setting_item));
        back();
        tap(R.id.settings_sudoku_layout);
        assertNotNull(view(R.id.sudoku_board_view));
        assertNotNull(view(R.id.width_slider));
    }

    @Test
    public void privacyOptionsShowOnlyWhenConsentIsRequiredAndOpenTheForm() {
        // Consent is not required at start, so the button is gone.
        assertEquals(View.GONE, view(R.id.privacy_options_button).getVisibility());
        ConsentInformation consent = UserMessagingPlatform.getConsentInformation(activity);
        ReflectionHelpers.setField(consent, "consentStatus", ConsentInformation.ConsentStatus.REQUIRED);
        try {
            // Settings is opened again so its button reflects the new status.
            back();
            tap(R.id.settings_button);
            assertEquals(View.VISIBLE, view(R.id.privacy_options_button).getVisibility());
            int shown = UserMessagingPlatform.getPrivacyOptionsFormsShown();
            tap(R.id.privacy_options_button);
            // Tapping shows one more privacy-options form.
            assertEquals(shown + 1, UserMessagingPlatform.getPrivacyOptionsFormsShown());
        } finally {
            // Put back even when an assertion throws, so the status is Not required again whatever
            // happened above.
            ReflectionHelpers.setField(consent, "consentStatus", ConsentInformation.ConsentStatus.NOT_REQUIRED);
        }
    }

    @Test
    public void switchesStartFromTheStoredValueStoreEachChangeAndTheGameFollows() {
        Settings.setBoolean(R.string.settings_show_same_digits, false, activity);
        tap(R.id.settings_controls_button);
        // The switch starts from the stored false, and a click stores true.
        assertFalse(switchOf(R.id.show_same_digit_setting_item).isStateActive());
        switchOf(R.id.show_same_digit_setting_item).performClick();
        assertTrue(Settings.getBoolean(R.string.settings_show_same_digits, activity));
        back();

        tap(R.id.settings_gameplay_button);
        // The locked-cells switch starts on, and a click stores false.
        assertTrue(switchOf(R.id.show_locked_cells_setting_item).isStateActive());
        switchOf(R.id.show_locked_cells_setting_item).performClick();
        assertFalse(Settings.getBoolean(R.string.settings_show_locked_cells, activity));
        back();

        openGame();
        View board = view(R.id.sudoku_board_view);
        // The new game's board reads both settings: locked cells are not circled, and same-digit
        // highlighting is on.
        assertFalse(ReflectionHelpers.<Boolean>getField(board, "areCircledLockedCells"));
        assertTrue(ReflectionHelpers.<Boolean>getField(board, "highlightingEnabled"));
    }

    @Test
    public void layoutSlidersPreviewAndApplyStoresWhatTheGameThenUses() {
        tap(R.id.settings_sudoku_layout);
        // The prompt's sample board loads on a background thread.
        for (int i = 0; i < 100 && activity.findViewById(R.id.horizontal_position_slider) == null; i++) settle();
        ((Slider) view(R.id.horizontal_position_slider)).dragKnob(-10000f);
        ((Slider) view(R.id.height_slider)).dragKnob(-10000f);
        // Dragging far past the track puts both knobs at an end: the horizontal position at the
        // left, bias 0, and the height at its least.
        settle();
        ConstraintLayout.LayoutParams board =
                (ConstraintLayout.LayoutParams) view(R.id.root_constraint_layout).getLayoutParams();
        assertEquals(0f, board.horizontalBias, 0.001f);
        // The smallest preview height, which apply must store later.
        int previewHeight = board.height;

        // Reset puts the horizontal bias back to the centre, 0.5.
        tap(R.id.reset_horizontal_position_button);
        board = (ConstraintLayout.LayoutParams) view(R.id.root_constraint_layout).getLayoutParams();
        assertEquals(0.5f, board.horizontalBias, 0.001f);

        // Cancel closes the prompt and stores no board height.
        tap(R.id.cancel_button);
        assertNull(LayoutPreferences.getBoardHeight(activity));
        assertNull(view(R.id.width_slider));

        tap(R.id.settings_sudoku_layout);
        // The board's top before the sliders move, kept to compare with the preview.
        int boardTop = bounds(R.id.sudoku_board_view)[1];
        ((Slider) view(R.id.position_slider)).dragKnob(10000f);
        ((Slider) view(R.id.height_slider)).dragKnob(-10000f);
        settle();
        int[] preview = bounds(R.id.sudoku_board_view);
        // A smaller y is higher on screen, so the position slider moved the board up.
        assertTrue(preview[1] < boardTop);
        tap(R.id.apply_button);
        // Apply stores the same smallest height seen before; the int cast unboxes it, so a null
        // height would throw here.
        assertEquals(previewHeight, (int) LayoutPreferences.getBoardHeight(activity));
        assertNull(view(R.id.sudoku_board_view));

        openGame();
        board = (ConstraintLayout.LayoutParams) view(R.id.root_constraint_layout).getLayoutParams();
        // The new game uses the stored height, and the board sits at exactly the preview's bounds.
        assertEquals(previewHeight, board.height);
        assertArrayEquals(preview, bounds(R.id.sudoku_board_view));
        // At the smallest height the digit pad is still whole on screen.
        Rect shown = new Rect();
        assertTrue(view(R.id.digit_selection_view).getGlobalVisibleRect(shown));
        assertEquals(view(R.id.digit_selection_view).getHeight(), shown.height());
    }

    /** On a screen no taller than the game, the game starts at the top, by the host's back arrow. */
    @Test
    @Config(qualifiers = "w411dp-h600dp-xhdpi")
    public void withTheTimeCounterOffTheBoardStaysClearOfTheBackArrow() {
        tap(R.id.settings_gameplay_button);
        // One click turns the time counter off, as the GONE check below confirms.
        switchOf(R.id.time_counter_setting_item).performClick();
        back();
        openGame();
        assertEquals(View.GONE, view(R.id.time_counter).getVisibility());
        int[] arrow = bounds(R.id.navigation_button);
        // The board's top must be at or below the arrow's bottom edge, which is its top plus its
        // height.
        assertTrue(bounds(R.id.sudoku_board_view)[1] >= arrow[1] + arrow[3]);
    }
}
