package times

import app.sudoku.solver.Difficulty

/**
 * Which leaderboard times to show: a difficulty and the assists (digit highlight, remaining digit
 * count, automatic pencil removal) and validation the games were played with.
 */
data class SudokuTimeArgs(
    val difficulty: Difficulty,
    val digitHighlight: Boolean,
    val remainingDigit: Boolean,
    val automaticPencil: Boolean,
    val validation: Boolean,
)
