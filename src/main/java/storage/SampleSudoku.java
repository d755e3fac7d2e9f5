package storage;

import android.content.Context;

import app.game.SudokuScreen;
import app.sudoku.state.GameState;

/**
 * The sample game that the preview screens (layout settings, theme preview) show: a puzzle with a
 * few entered digits and pencil marks, of no difficulty (NONE), so it is never saved.
 */
public final class SampleSudoku {

    /**
     * Parsed by GameState.fromString on every load, so it must stay in the form that parser reads.
     */
    private static final String SAMPLE = "NONE|8,P37,3,L1,6,L9,0,L2,L4,L1,L4,P5,0,L3,0,0,0,0,L2,9,P68,L4,L7,0,0,"
            + "L3,0,0,L3,0,L2,0,0,0,0,0,L9,2,L1,0,L5,P6,0,0,0,L6,L5,8,0,L4,L3,L1,0,0,0,0,0,L5,L9,0,L6,L1,0,0,0,L4,"
            + "0,0,0,0,0,0,0,0,0,L6,0,L8,L3,0,L5|"
            + "873169524145832769296475831437281956921756483658943172382594617564317298719628345";

    /**
     * No instances; only the static load is used.
     */
    private SampleSudoku() {}

    /**
     * A new copy each time, so a preview's changes don't carry over. The context is not read.
     */
    public static SudokuScreen.PuzzleState load(Context context) {
        return new SudokuScreen.PuzzleState(GameState.fromString(SAMPLE));
    }
}
