package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.List;

import app.sudoku.solver.Difficulty;
import ee.britebex.android.dustlandsudoku.R;

/**
 * The difficulties in the order of the difficulty selector's labels, and the one selected.
 */
public abstract class PuzzleFactory {

    /**
     * The stored selector value is an index into this list. Reordering it changes which difficulty
     * every saved selection means. CUSTOM is index 5.
     */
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
        // A stored index out of range gives NONE. When nothing is stored, the default 0 gives
        // VERY_EASY.
        if (index < 0 || index >= DIFFICULTIES.size()) {
            return Difficulty.NONE;
        }
        return DIFFICULTIES.get(index);
    }

    /**
     * A name for a new custom sudoku: "Sudoku 1", "Sudoku 2", ... counted per install.
     */
    public static String customSudokuName(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("custom_sudoku_names", Context.MODE_PRIVATE);
        // The first call gives "Sudoku 1" and stores 2. Each call uses up a number even if the
        // name is never saved.
        int number = prefs.getInt("next_number", 1);
        prefs.edit().putInt("next_number", number + 1).apply();
        return context.getString(R.string.custom_sudoku_name_format, number);
    }

    /** The store package of the developer's minesweeper game, for the house text ad. */
    public static String minesweeperPackage(Context context) {
        return context.getString(R.string.minesweeper_package);
    }

    /** The store package of the developer's solitaire game, for the house text ad. */
    public static String solitairePackage(Context context) {
        return context.getString(R.string.solitaire_package);
    }
}
