package app.util;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import app.sudoku.solver.Difficulty;
import ee.britebex.android.dustlandsudoku.R;

/**
 * The difficulties in the order of the difficulty selector's labels, and the one selected.
 */
public abstract class PuzzleFactory {

    private static final List<Difficulty> DIFFICULTIES = Arrays.asList(
            Difficulty.VERY_EASY,
            Difficulty.EASY,
            Difficulty.MEDIUM,
            Difficulty.HARD,
            Difficulty.VERY_HARD,
            Difficulty.CUSTOM);

    public static List<Difficulty> difficulties() {
        return DIFFICULTIES;
    }

    /**
     * The difficulty at the stored selector index; an index outside the list gives NONE.
     */
    public static Difficulty getDifficulty(Context context) {
        int index = SelectorPreferences.getSelection(R.string.selector_difficulty, context);
        if (index < 0 || index >= DIFFICULTIES.size()) {
            return Difficulty.NONE;
        }
        return DIFFICULTIES.get(index);
    }
}
