package ee.britebex.android.dustlandsudoku.data.custom

import app.sudoku.state.GameState

/**
 * A sudoku made in the editor. boardText is the verified puzzle with its solution; encoded is the
 * saved progress of an unfinished game and elapsedTime its time; bestTime and bestTimeAt are the
 * fastest finish and when it happened. Times are in ms.
 */
data class CustomSudoku(
    val id: Long = 0,
    val name: String,
    val boardText: String,
    val created: Long,
    val updated: Long,
    val encoded: String? = null,
    val elapsedTime: Long? = null,
    val bestTime: Long? = null,
    val bestTimeAt: Long? = null,
    val lastPlayedAt: Long? = null,
) {
    /**
     * The game to play: the saved progress if there is some, else the puzzle.
     */
    val gameState: GameState
        get() = GameState.fromString(encoded ?: boardText)

    /**
     * The puzzle as verified, without progress.
     */
    fun toGameState(): GameState = GameState.fromString(boardText)

    /**
     * True exactly when gameState reads the saved progress instead of boardText; elapsedTime is a
     * separate nullable field.
     */
    fun hasProgress(): Boolean = encoded != null
}
