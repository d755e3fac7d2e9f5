package game;

import app.sudoku.state.Cell;

/**
 * A given of the puzzle: its digit can't be changed or erased.
 */
public class LockedCell extends Cell {

    private final int value;

    public LockedCell(int value) {
        this.value = value;
    }

    @Override
    public Integer getValue() {
        return value;
    }
}
