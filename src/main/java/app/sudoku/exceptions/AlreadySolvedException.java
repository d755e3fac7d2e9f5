package app.sudoku.exceptions;

/**
 * Thrown by the solver: the sudoku has no empty cell.
 */
public class AlreadySolvedException extends Exception {

    public AlreadySolvedException() {
        // Fixed message; the solver throws it before solving when no cell is empty.
        super("The sudoku has no empty cell.");
    }
}
