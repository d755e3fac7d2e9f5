/*
 * Tests GameState's text form, its completion check and its list of conflicting cells. Games are
 * created from a puzzle board and a solution board; given cells come back as LockedCell.
 */
package app.sudoku.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.sudoku.Board;
import app.sudoku.solver.Difficulty;
import game.LockedCell;
import game.NumberCell;
import game.PencilMarksCell;

import java.security.InvalidParameterException;
import java.util.Arrays;

import org.junit.Test;

public class GameStateTest {

    private static final String SOLVED =
            "534678912672195348198342567859761423426853791713924856961537284287419635345286179";

    private static Board board(String digits) {
        Board board = new Board();
        for (int i = 0; i < 81; i++) board.setCell(digits.charAt(i) - '0', i);
        return board;
    }

    @Test
    public void roundTripKeepsValuesAndPencilMarks() {
        // The puzzle leaves cells 0 to 2 empty; the solution starts 5, 3, 4.
        GameState state = GameState.create(board("000" + SOLVED.substring(3)), board(SOLVED), Difficulty.HARD);
        NumberCell value = (NumberCell) state.getCell(0);
        value.setValue(5);
        value.setFixed(true);
        // Toggling 7 adds it, and adding 2 gives the marks 2 and 7.
        PencilMarksCell marks = new PencilMarksCell(new NumberCell());
        marks.toggleCandidate(7);
        marks.addCandidate(2);
        state.setCell(marks, 1);
        ((NumberCell) state.getCell(2)).setValue(8);

        // The whole state, difficulty included, is written to text and parsed back.
        GameState read = GameState.fromString(state.toString());

        assertEquals(state.toString(), read.toString());
        assertEquals(Difficulty.HARD, read.getDifficulty());
        assertTrue(((NumberCell) read.getCell(0)).isFixed());
        // The candidates come back in ascending order, 2 then 7, whatever order they were added
        // in.
        assertEquals(Arrays.asList(2, 7), Arrays.asList(((PencilMarksCell) read.getCell(1)).getCandidates().toArray()));
        // Only the cell marked fixed reads back as fixed.
        assertFalse(((NumberCell) read.getCell(2)).isFixed());
        assertTrue(read.getCell(3) instanceof LockedCell);
        // Not complete yet: cell 1 holds only marks and cell 2 holds 8 where the solution has 4.
        assertFalse(read.isCompleted());
        read.setCell(new NumberCell(3), 1);
        ((NumberCell) read.getCell(2)).setValue(4);
        // With 5, 3 and 4 in cells 0 to 2, matching the solution, the game is complete.
        assertTrue(read.isCompleted());
    }

    @Test(expected = InvalidParameterException.class)
    public void malformedTextThrows() {
        // Text that cannot be parsed throws InvalidParameterException.
        GameState.fromString("HARD|L5,0|");
    }

    @Test
    public void invalidCellsAreTheRepeatedDigits() {
        // An empty game may be created with a null difficulty.
        GameState state = GameState.createEmpty(null);
        state.setCell(new NumberCell(4), 0);
        state.setCell(new NumberCell(4), 8);
        state.setCell(new NumberCell(4), 40);
        state.setCell(new NumberCell(6), 10);
        assertFalse(state.isValid());
        // Cells 0 and 8 repeat 4 in row 0 and are listed in ascending order; cell 40's 4 and cell
        // 10's 6 share no unit with an equal digit.
        assertEquals(Arrays.asList(0, 8), state.invalidCells());
    }
}
