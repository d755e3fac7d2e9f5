package app.sudoku.exceptions;

/**
 * Thrown by the solver: the sudoku has more than one completion.
 */
public class MultipleSolutionsException extends Exception {

    public MultipleSolutionsException() {
        // Fixed message; thrown once the search finds a second completion.
        super("The sudoku has more than one completion.");
    }
}
