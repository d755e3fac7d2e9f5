package app.sudoku.exceptions;

/**
 * Thrown by the solver: the sudoku can't be completed.
 */
public class NoSolutionException extends Exception {

    public NoSolutionException() {
        // Fixed message; thrown both for a contradiction and for a search with no completion.
        super("The sudoku can't be completed.");
    }
}
