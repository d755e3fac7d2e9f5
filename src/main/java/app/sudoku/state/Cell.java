package app.sudoku.state;

/**
 * One cell of a GameState: a given (LockedCell), a player's cell (NumberCell) or a player's cell
 * holding pencil marks (PencilMarksCell).
 */
public abstract class Cell {

    /**
     * The digit 1 to 9 shown in the cell, or null when it is empty.
     */
    public abstract Integer getValue();
}
