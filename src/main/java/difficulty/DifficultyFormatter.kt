/*
 * Maps each Difficulty constant to its display text, read from the string resources of the given
 * context. The when has no else branch, so a constant added to the enum will not compile until it
 * gets a branch here.
 */
package difficulty

import android.content.Context
import app.sudoku.solver.Difficulty
import ee.britebex.android.dustlandsudoku.R

/**
 * The display name of a difficulty, the same text the difficulty selectors show.
 */
object DifficultyFormatter {
    fun format(difficulty: Difficulty, context: Context): String = when (difficulty) {
        Difficulty.VERY_EASY -> context.getString(R.string.difficulty_beginner)
        Difficulty.EASY -> context.getString(R.string.difficulty_easy)
        Difficulty.MEDIUM -> context.getString(R.string.difficulty_medium)
        Difficulty.HARD -> context.getString(R.string.difficulty_hard)
        Difficulty.VERY_HARD -> context.getString(R.string.difficulty_extreme)
        Difficulty.CUSTOM -> context.getString(R.string.difficulty_custom)
        // NONE has no resource and renders as empty text.
        Difficulty.NONE -> ""
    }
}
