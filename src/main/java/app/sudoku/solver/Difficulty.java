package app.sudoku.solver;

import app.util.DifficultyKind;

/**
 * The level of a game. The five regular levels are generated and graded by the solver; CUSTOM is
 * a puzzle from the editor; NONE is an ungraded puzzle or "no difficulty", and has no kind.
 *
 * toString() is the enum name, which is stored as the key of saved games, so the names must not
 * change.
 */
public enum Difficulty {
    /**
     * Declaration order fixes ordinal() and values(); the regular levels run from easiest to
     * hardest.
     */
    NONE(null),
    VERY_EASY(DifficultyKind.REGULAR),
    EASY(DifficultyKind.REGULAR),
    MEDIUM(DifficultyKind.REGULAR),
    HARD(DifficultyKind.REGULAR),
    VERY_HARD(DifficultyKind.REGULAR),
    CUSTOM(DifficultyKind.CUSTOM);

    private final DifficultyKind kind;

    Difficulty(DifficultyKind kind) {
        this.kind = kind;
    }

    /**
     * Null for NONE.
     */
    public DifficultyKind getKind() {
        return kind;
    }
}
