/*
 * Robolectric tests for UnfinishedSudokuStorage, which keeps at most one unfinished game per
 * difficulty, with its duration and digit-highlight flag, behind a content provider. It also
 * supplies game(), a shared fixture built from a solved grid.
 */
package app.unfinished;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.sudoku.Board;
import app.sudoku.solver.Difficulty;
import app.sudoku.state.GameState;
import game.NumberCell;

@RunWith(RobolectricTestRunner.class)
public class UnfinishedSudokuStorageTest {

    /**
     * A complete valid grid, row by row.
     */
    static final String SOLVED =
            "534678912672195348198342567859761423426853791713924856961537284287419635345286179";

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Public and static so other tests can use it; cells 0 to 2 are left empty and every other
     * cell is given from SOLVED.
     */
    public static GameState game(Difficulty difficulty) {
        Board puzzle = new Board();
        Board solution = new Board();
        for (int i = 0; i < 81; i++) {
            solution.setCell(SOLVED.charAt(i) - '0', i);
            puzzle.setCell(i < 3 ? 0 : SOLVED.charAt(i) - '0', i);
        }
        return GameState.create(puzzle, solution, difficulty);
    }

    /**
     * Counts the provider's rows for one difficulty by its toString; try-with-resources closes the
     * cursor.
     */
    private int rows(Difficulty difficulty) {
        try (Cursor cursor = context.getContentResolver().query(UnfinishedSudokuContract.CONTENT_URI, null,
                "difficulty = ?", new String[]{difficulty.toString()}, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void gameIsSavedPerDifficultyReplacedAndDeleted() {
        GameState easy = game(Difficulty.EASY);
        UnfinishedSudokuStorage.save(context, new UnfinishedSudoku(easy, 1000L));
        // A second game under another difficulty is stored next to the first.
        UnfinishedSudokuStorage.save(context, new UnfinishedSudoku(game(Difficulty.HARD), 7000L));

        UnfinishedSudoku read = UnfinishedSudokuStorage.getUnfinishedSudoku(context, Difficulty.EASY);
        assertEquals(easy.toString(), read.getSudoku().toString());
        assertEquals(1000L, read.getDuration());
        // The highlight flag reads back false when it was never set.
        assertFalse(read.isDigitHighlight());

        GameState moved = game(Difficulty.EASY);
        ((NumberCell) moved.getCell(0)).setValue(5);
        UnfinishedSudoku second = new UnfinishedSudoku(moved, 2000L);
        second.setDigitHighlight(true);
        // Saving again under EASY replaces the first save instead of adding a row.
        UnfinishedSudokuStorage.save(context, second);

        // Still one EASY row after the second save.
        assertEquals(1, rows(Difficulty.EASY));
        read = UnfinishedSudokuStorage.getUnfinishedSudoku(context, Difficulty.EASY);
        assertEquals(moved.toString(), read.getSudoku().toString());
        assertEquals(2000L, read.getDuration());
        assertTrue(read.isDigitHighlight());

        // Deleting EASY leaves the HARD game and its duration in place.
        UnfinishedSudokuStorage.delete(context, Difficulty.EASY);
        assertNull(UnfinishedSudokuStorage.getUnfinishedSudoku(context, Difficulty.EASY));
        assertEquals(7000L, UnfinishedSudokuStorage.getUnfinishedSudoku(context, Difficulty.HARD).getDuration());
    }
}
