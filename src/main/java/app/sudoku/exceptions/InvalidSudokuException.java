package app.sudoku.exceptions;

/**
 * Thrown by the solver: the givens break a row, column or block rule.
 */
public class InvalidSudokuException extends Exception {

    public InvalidSudokuException() {
        // Fixed message; checked first, so it wins over every other solver failure.
        super("The givens break a row, column or block rule.");
    }
}
