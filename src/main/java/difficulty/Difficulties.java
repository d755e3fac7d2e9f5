/*
 * Builds a new list on each call holding the Difficulty constants whose kind is REGULAR, in the
 * enum's declaration order; constants of any other kind are left out.
 */
package difficulty;

import app.sudoku.solver.Difficulty;
import app.util.DifficultyKind;

import java.util.ArrayList;
import java.util.List;

public final class Difficulties {

    private Difficulties() {}

    /**
     * The five regular levels, from VERY_EASY to VERY_HARD.
     */
    public static Iterable<Difficulty> getAll() {
        List<Difficulty> all = new ArrayList<>();
        for (Difficulty difficulty : Difficulty.values()) {
            if (difficulty.getKind() == DifficultyKind.REGULAR) all.add(difficulty);
        }
        return all;
    }
}
