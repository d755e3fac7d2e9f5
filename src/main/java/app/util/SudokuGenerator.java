package app.util;

import app.sudoku.Board;
import app.sudoku.solver.Difficulty;
import app.sudoku.solver.SudokuSolver;
import app.sudoku.solver.SudokuSolver.Technique;
import app.sudoku.state.GameState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Makes puzzles with one solution. The regular levels are graded by the hardest technique the
 * human strategy of SudokuSolver needs, and the two easiest also by their number of givens:
 * VERY_EASY singles only with at least 36 givens, EASY singles only with fewer, MEDIUM locked
 * candidates, HARD pairs or triples, VERY_HARD fish or more.
 */
public final class SudokuGenerator {

    /**
     * VERY_EASY digging stops at 38 givens and EASY at 30. So a singles-only puzzle at 36 or more
     * is VERY_EASY, and EASY needs fewer than 36.
     */
    private static final int VERY_EASY_MIN_GIVENS = 36;

    private static final Random RANDOM = new Random();

    private SudokuGenerator() {}

    /**
     * A new puzzle of that level, with its givens locked and its solution stored. NONE gives a
     * puzzle with as few givens as the random digging reaches, ungraded; CUSTOM gives null.
     */
    public static GameState generate(Difficulty difficulty) {
        if (difficulty == Difficulty.CUSTOM) return null;
        // Retries with a new solution until the grade matches; there is no limit on attempts.
        while (true) {
            Board solution = SudokuSolver.randomSolution(RANDOM);
            Board puzzle = dig(solution, difficulty);
            // NONE skips grading and takes the first puzzle dug.
            if (difficulty == Difficulty.NONE || grade(puzzle) == difficulty) {
                return GameState.create(puzzle, solution, difficulty);
            }
        }
    }

    /**
     * The level of a puzzle that has one solution; NONE for a full board or one without a
     * solution.
     */
    public static Difficulty grade(Board puzzle) {
        Technique technique = SudokuSolver.hardestTechnique(puzzle);
        if (technique == null) return Difficulty.NONE;
        switch (technique) {
            case SINGLE:
                // Givens are 81 minus the empty cells: 45 empty cells leave 36 givens, which is
                // VERY_EASY.
                return 81 - puzzle.emptyIndices().size() >= VERY_EASY_MIN_GIVENS ? Difficulty.VERY_EASY : Difficulty.EASY;
            case LOCKED_CANDIDATES:
                return Difficulty.MEDIUM;
            case SUBSET:
                return Difficulty.HARD;
            // Every technique beyond SUBSET counts as VERY_HARD.
            default:
                return Difficulty.VERY_HARD;
        }
    }

    /**
     * Empties the cells of the solution in random order, keeping each removal that leaves one
     * solution within the level's hardest technique, down to the level's number of givens.
     */
    private static Board dig(Board solution, Difficulty difficulty) {
        Technique cap = null;
        // 17 is the fewest givens any sudoku with one solution has. It is the floor for every
        // level without its own minimum.
        int minGivens = 17;
        switch (difficulty) {
            case VERY_EASY:
                cap = Technique.SINGLE;
                minGivens = 38;
                break;
            case EASY:
                cap = Technique.SINGLE;
                minGivens = 30;
                break;
            case MEDIUM:
                cap = Technique.LOCKED_CANDIDATES;
                break;
            case HARD:
                cap = Technique.SUBSET;
                break;
            // VERY_HARD and NONE leave the cap null, so only uniqueness limits the digging.
            default:
                break;
        }
        Board puzzle = solution.copy();
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < 81; i++) order.add(i);
        Collections.shuffle(order, RANDOM);
        int givens = 81;
        for (int cell : order) {
            // Stops at the minimum. It can also end above it when no remaining removal keeps the
            // puzzle valid.
            if (givens == minGivens) break;
            Object given = puzzle.getCell(cell);
            // The removal is tentative: the digit is put back when the puzzle no longer keeps.
            puzzle.setCell(null, cell);
            if (keeps(puzzle, cap)) givens--;
            else puzzle.setCell(given, cell);
        }
        return puzzle;
    }

    /**
     * With a cap below SEARCH, finishing by those techniques alone also proves the solution
     * unique; without one, the solutions are counted.
     */
    private static boolean keeps(Board puzzle, Technique cap) {
        // Counting stops at 2, which is enough to tell one solution from several.
        if (cap == null) return SudokuSolver.countSolutions(puzzle, 2) == 1;
        Technique needed = SudokuSolver.hardestTechnique(puzzle);
        // Comparing ordinals assumes Technique lists its values from easiest to hardest. Null
        // means the techniques could not finish the puzzle.
        return needed != null && needed.ordinal() <= cap.ordinal();
    }
}
