/*
 * Robolectric tests for two stored preferences: boolean settings that fall back to per-key
 * defaults until written, and the difficulty derived from the stored difficulty-selector index.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.sudoku.solver.Difficulty;
import app.util.PuzzleFactory;
import app.util.SelectorPreferences;
import ee.britebex.android.dustlandsudoku.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void settingKeepsItsDefaultUntilChanged() {
        // With nothing stored, the time counter defaults to on and hold-to-erase to off.
        assertTrue(Settings.getBoolean(R.string.settings_time_counter, context));
        assertFalse(Settings.getBoolean(R.string.settings_hold_to_erase, context));

        Settings.setBoolean(R.string.settings_time_counter, false, context);
        assertFalse(Settings.getBoolean(R.string.settings_time_counter, context));
        // Writing one key leaves the others at their defaults; on-board animations stay on.
        assertTrue(Settings.getBoolean(R.string.settings_on_board_animations, context));
    }

    @Test
    public void selectedDifficultyFollowsTheStoredSelectorIndex() {
        // With no stored index the difficulty is VERY_EASY.
        assertEquals(Difficulty.VERY_EASY, PuzzleFactory.getDifficulty(context));
        SelectorPreferences.setSelection(R.string.selector_difficulty, 5, context);
        // Index 5 maps to CUSTOM and index 6 to NONE.
        assertEquals(Difficulty.CUSTOM, PuzzleFactory.getDifficulty(context));
        SelectorPreferences.setSelection(R.string.selector_difficulty, 6, context);
        assertEquals(Difficulty.NONE, PuzzleFactory.getDifficulty(context));
    }
}
