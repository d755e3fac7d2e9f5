/*
 * Tests SudokuSolver's verified single solution on a puzzle that needs the search technique, and
 * the exception it throws for each kind of bad input: a repeated given, no digit left for a cell,
 * several solutions and a board already full.
 */
package app.sudoku.solver;

import static org.junit.Assert.assertEquals;

import app.sudoku.Board;
import app.sudoku.exceptions.AlreadySolvedException;
import app.sudoku.exceptions.InvalidSudokuException;
import app.sudoku.exceptions.MultipleSolutionsException;
import app.sudoku.exceptions.NoSolutionException;

import org.junit.Test;

public class SudokuSolverTest {

    // Needs more than the human techniques, so the search finishes it.
    private static final String HARD =
            "800000000003600000070090200050007000000045700000100030001000068008500010090000400";
    /**
     * The unique solution of HARD.
     */
    private static final String HARD_SOLVED =
            "812753649943682175675491283154237896369845721287169534521974368438526917796318452";

    static Board board(String digits) {
        Board board = new Board();
        // Writes each digit into its cell by row-major index.
        for (int i = 0; i < 81; i++) board.setCell(digits.charAt(i) - '0', i);
        return board;
    }

    private static Board solve(String digits) throws Exception {
        return SudokuSolver.getOneSingleVerifiedSolutionWithHumanStrategy(board(digits));
    }

    @Test
    public void solvesTheUniqueSolution() throws Exception {
        assertEquals(HARD_SOLVED, solve(HARD).toString());
        // The hardest technique graded for HARD is the search itself.
        assertEquals(SudokuSolver.Technique.SEARCH, SudokuSolver.hardestTechnique(board(HARD)));
    }

    @Test(expected = InvalidSudokuException.class)
    public void repeatedGivenIsInvalid() throws Exception {
        // Two 8s at the start of row 0 make the givens invalid.
        solve("88" + HARD.substring(2));
    }

    @Test(expected = NoSolutionException.class)
    public void noDigitLeftForACell() throws Exception {
        // Row 0 needs a 9 in its last cell, but column 8 already has one.
        solve("123456780" + "000000009" + "0".repeat(63));
    }

    @Test(expected = MultipleSolutionsException.class)
    public void tooFewGivens() throws Exception {
        // Blanking the first four cells drops HARD's leading 8 and leaves the puzzle with more
        // than one solution.
        solve("0000" + HARD.substring(4));
    }

    @Test(expected = AlreadySolvedException.class)
    public void fullBoard() throws Exception {
        // A puzzle with no empty cell is refused.
        solve(HARD_SOLVED);
    }
}
