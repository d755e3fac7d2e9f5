/*
 * For every difficulty, generates a game and checks that its puzzle is valid, has exactly one
 * solution, solves to the stored solution and grades back to the difficulty it was made for.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import difficulty.Difficulties;
import app.sudoku.Board;
import app.sudoku.solver.Difficulty;
import app.sudoku.solver.SudokuSolver;
import app.sudoku.state.GameState;

import org.junit.Test;

public class SudokuGeneratorTest {

    @Test
    public void eachLevelIsUniqueAndGradesToItself() throws Exception {
        for (Difficulty difficulty : Difficulties.getAll()) {
            GameState game = SudokuGenerator.generate(difficulty);
            // The puzzle as a plain Board, the form the solver and the grader take.
            Board puzzle = game.toAlgorithmicSudoku();
            assertEquals(difficulty, game.getDifficulty());
            assertTrue(puzzle.isValid());
            // Counting stops at two, which is enough to tell one solution from many.
            assertEquals(1, SudokuSolver.countSolutions(puzzle, 2));
            assertEquals(game.getSolution(), SudokuSolver.getOneSingleVerifiedSolutionWithHumanStrategy(puzzle));
            // Grading the generated puzzle gives back the difficulty it was generated for.
            assertEquals(difficulty, SudokuGenerator.grade(puzzle));
        }
    }
}
