/*
 * A Robolectric test that drives BoardController with real views on a plain Activity through
 * pencil marks, undo, a wrong entry, a hint, restart with confirmation, auto notes and completion.
 * Listener calls are recorded in the test's own fields. The board, digit selection and buttons are
 * attached before a game is loaded.
 */
package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.prompt.SimplePromptArgs;
import app.sudoku.Board;
import app.sudoku.solver.Difficulty;
import app.sudoku.state.GameState;
import ee.britebex.android.dustlandsudoku.view.digitselection.DigitSelectionView;
import ee.britebex.android.dustlandsudoku.view.sudokuboard.SudokuBoardView;
import ee.britebex.android.view.button.ThemeableButton;
import game.NumberCell;
import game.PencilMarksCell;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoardControllerTest {

    private static final String SOLVED =
            "534678912672195348198342567859761423426853791713924856961537284287419635345286179";

    /**
     * Collects each confirmation the controller asks for, so the test can answer it.
     */
    private final List<SimplePromptArgs> confirmations = new ArrayList<>();
    /**
     * Counts completion callbacks.
     */
    private int completions;

    private static Board board(String digits) {
        Board board = new Board();
        for (int i = 0; i < 81; i++) board.setCell(digits.charAt(i) - '0', i);
        return board;
    }

    @Test
    public void playsByTheRules() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SudokuBoardView view = new SudokuBoardView(activity, null);
        ThemeableButton pencil = new ThemeableButton(activity, null);
        ThemeableButton undo = new ThemeableButton(activity, null);
        ThemeableButton restart = new ThemeableButton(activity, null);
        // The controller is made with a null second argument; views are attached afterwards.
        BoardController controller = new BoardController(activity, null);
        controller.setListener(new BoardController.Listener() {
            @Override public void onGameCompleted() { completions++; }
            @Override public void showConfirmation(SimplePromptArgs args) { confirmations.add(args); }
        });
        controller.setBoard(view);
        controller.setDigitSelection(new DigitSelectionView(activity, null));
        controller.setPencilButton(pencil);
        controller.setUndoButton(undo);
        controller.setRestartButton(restart);
        // Cells 0, 1 and 9 are empty: their digits are 5, 3 and 6.
        controller.loadState(GameState.create(board("00" + SOLVED.substring(2, 9) + "0" + SOLVED.substring(10)),
                board(SOLVED), Difficulty.MEDIUM));

        // With pencil on, 5 on cell 1 becomes a candidate, not a value.
        pencil.performClick();
        controller.select(1);
        controller.onDigitSelected(5);
        pencil.performClick();
        controller.select(0);
        // Entering 5 in cell 0 removes the candidate 5 from cell 1, which shares row 0.
        controller.onDigitSelected(5);
        assertFalse(((PencilMarksCell) view.getCell(1)).hasCandidate(5));
        // One undo reverts both the value and the candidate it removed.
        undo.performClick();
        assertNull(view.getCell(0).getValue());
        assertTrue(((PencilMarksCell) view.getCell(1)).hasCandidate(5));

        controller.select(0);
        // 3 is not cell 0's solution digit (5), so the controller reports an error and a mismatch.
        controller.onDigitSelected(3);
        assertTrue(controller.hasErrors());
        assertFalse(controller.hasNoMismatches());
        controller.giveHint();
        assertEquals(Integer.valueOf(5), view.getCell(0).getValue());
        // The hint writes the solution digit and marks the cell fixed.
        assertTrue(((NumberCell) view.getCell(0)).isFixed());

        restart.performClick();
        // Restart waits for confirmation; invoking the positive answer clears entries, including
        // the hinted cell and the pencil marks.
        confirmations.get(0).getPositiveListener().invoke();
        assertNull(view.getCell(0).getValue());
        assertFalse(view.getCell(1) instanceof PencilMarksCell);
        controller.fillAutoNotes();
        // Row 0 lacks 5 and 3, but column 1 already holds 5, so cell 1's only note is 3.
        assertEquals(List.of(3), new ArrayList<>(((PencilMarksCell) view.getCell(1)).getCandidates()));

        // A full grid completes only when it is the solution.
        controller.select(0);
        controller.onDigitSelected(3);
        controller.select(1);
        controller.onDigitSelected(5);
        controller.select(9);
        controller.onDigitSelected(6);
        // With 3, 5 and 6 the grid is full but cell 0 repeats the 3 at the bottom of column 0, so
        // no completion is reported.
        assertEquals(0, completions);
        controller.select(0);
        controller.onDigitSelected(5);
        controller.select(1);
        controller.onDigitSelected(3);
        // Swapping in 5 and 3 gives the solution and completion is reported once.
        assertEquals(1, completions);
        assertTrue(view.getState().isCompleted());
    }
}
