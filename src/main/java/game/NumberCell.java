package game;

import app.sudoku.state.Cell;

/**
 * A cell the player fills. A fixed cell holds a value known to be right (placed by a hint or
 * confirmed by a check); the board marks the other filled cells when it shows invalid cells.
 */
public class NumberCell extends Cell {

    private Integer value;

    private boolean fixed;

    public NumberCell() {}

    public NumberCell(Integer value) {
        this.value = value;
    }

    /**
     * Copies the value and the fixed flag; pencil marks of a PencilMarksCell are not copied.
     */
    public NumberCell(NumberCell other) {
        this.value = other.value;
        this.fixed = other.fixed;
    }

    @Override
    public Integer getValue() {
        return value;
    }

    /**
     * Null empties the cell. A new value is not fixed.
     */
    public void setValue(Integer value) {
        this.value = value;
        this.fixed = false;
    }

    public boolean isFixed() {
        return fixed;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }
}
