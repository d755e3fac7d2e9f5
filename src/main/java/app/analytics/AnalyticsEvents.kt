/*
 * Builds the game's Firebase Analytics events, each as an event name plus a parameter Bundle. The
 * difficulty-only events share difficultyParams, and the two custom-sudoku verification events
 * share customSudokuParams. Callers add their own keys to those shared bundles through apply.
 * Difficulties are sent by enum name, such as "VERY_EASY".
 */
package app.analytics

import android.os.Bundle
import app.sudoku.Board
import app.sudoku.solver.Difficulty
import com.google.firebase.analytics.FirebaseAnalytics

/** The game's analytics events and their parameters. */
object AnalyticsEvents {

    fun logNewGameStarted(analytics: FirebaseAnalytics, difficulty: Difficulty, location: GameLocation, continued: Boolean) {
        analytics.logEvent("game_started", Bundle().apply {
            putString("difficulty", difficulty.name)
            // The location is lowercased, so GameLocation.POST_GAME arrives as "post_game", while
            // the difficulty keeps its upper-case enum name.
            putString("location", location.name.lowercase())
            putBoolean("continued", continued)
        })
    }

    fun logGameResumed(analytics: FirebaseAnalytics, difficulty: Difficulty) {
        analytics.logEvent("game_resumed", difficultyParams(difficulty))
    }

    fun logGamePaused(analytics: FirebaseAnalytics, difficulty: Difficulty) {
        analytics.logEvent("game_paused", difficultyParams(difficulty))
    }

    fun logGameCompleted(analytics: FirebaseAnalytics, difficulty: Difficulty, timeMillis: Long) {
        // The apply adds time_milliseconds to the same fresh Bundle, so the event carries both the
        // difficulty and the time.
        analytics.logEvent("game_completed", difficultyParams(difficulty).apply {
            putLong("time_milliseconds", timeMillis)
        })
    }

    fun logSudokuNotReady(analytics: FirebaseAnalytics, difficulty: Difficulty) {
        analytics.logEvent("sudoku_not_ready", difficultyParams(difficulty))
    }

    @JvmStatic
    fun logPuzzleGenerated(analytics: FirebaseAnalytics, difficulty: Difficulty, durationMillis: Long) {
        analytics.logEvent("puzzle_generated", difficultyParams(difficulty).apply {
            putLong("duration_milliseconds", durationMillis)
        })
    }

    fun logCustomSudokuEditStarted(analytics: FirebaseAnalytics, isNew: Boolean) {
        analytics.logEvent("custom_sudoku_edit_started", Bundle().apply { putBoolean("new", isNew) })
    }

    fun logCustomSudokuVerified(
        analytics: FirebaseAnalytics,
        board: Board,
        solveMillis: Long,
        editMillis: Long,
        isSaved: Boolean,
        name: String,
    ) {
        // A successful verification sends the board, the solve time and the saved flag, plus the
        // edit time and the name.
        analytics.logEvent("custom_sudoku_verified", customSudokuParams(board, solveMillis, isSaved).apply {
            putLong("edit_milliseconds", editMillis)
            putString("name", name)
        })
    }

    fun logCustomSudokuVerificationFailed(
        analytics: FirebaseAnalytics,
        board: Board,
        solveMillis: Long,
        reason: String,
        isSaved: Boolean,
    ) {
        // A failed verification carries the reason, but unlike the verified event it has no edit
        // time or name.
        analytics.logEvent("custom_sudoku_verification_failed", customSudokuParams(board, solveMillis, isSaved).apply {
            putString("reason", reason)
        })
    }

    /**
     * A new Bundle is made on each call, so keys one event adds through apply never show up in
     * another event.
     */
    private fun difficultyParams(difficulty: Difficulty) = Bundle().apply {
        putString("difficulty", difficulty.name)
    }

    private fun customSudokuParams(board: Board, solveMillis: Long, isSaved: Boolean) = Bundle().apply {
        // The board is sent as the text of its toString(), in whatever form Board gives.
        putString("board", board.toString())
        putLong("solve_milliseconds", solveMillis)
        putBoolean("saved", isSaved)
    }
}
