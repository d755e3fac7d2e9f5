package app.util;

/**
 * What sort of game a difficulty stands for: one of the five generated levels, or a custom sudoku
 * made in the editor.
 */
public enum DifficultyKind {
    /**
     * The five generated levels.
     */
    REGULAR,
    /**
     * Sudokus made in the editor.
     */
    CUSTOM
}
