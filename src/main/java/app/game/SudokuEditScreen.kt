/*
 * Runs the screen for entering or editing a custom sudoku. The user types givens into the board
 * and a name, and Done sends the board to a solver on a background dispatcher while a verifying
 * prompt stays up for at least one second. A uniquely solvable board is written through the custom
 * sudoku DAO, and a dialog then offers to play it or go back; solver failures shake the invalid
 * cells or show a message dialog. PuzzleSource decides whether editing starts from a stored puzzle
 * or an empty board, and whether saving copies the existing record or builds a new one.
 * verificationJob and verifyingPrompt are the state that links the Done tap, the cancel action and
 * the handling of the result.
 */
package app.game

import android.os.SystemClock
import android.view.animation.Animation
import android.view.inputmethod.EditorInfo
import ads.AdBreaks
import app.analytics.AnalyticsEvents
import ee.britebex.android.dustlandsudoku.data.custom.CustomSudoku
import app.prompt.SimplePromptArgs
import app.prompt.SimplePromptView
import app.store.ScreenArgs
import app.sudoku.Board
import app.sudoku.exceptions.AlreadySolvedException
import app.sudoku.exceptions.InvalidSudokuException
import app.sudoku.exceptions.MultipleSolutionsException
import app.sudoku.exceptions.NoSolutionException
import app.sudoku.prompt.VerifyingPrompt
import app.sudoku.solver.Difficulty
import app.sudoku.solver.SudokuSolver
import app.sudoku.state.Cell
import app.sudoku.state.GameState
import app.theme.Theme
import app.timer.PuzzleTimer
import app.util.fadeIn
import app.util.fadeOut
import app.util.hideKeyboard
import ee.britebex.android.dustlandsudoku.R
import ee.britebex.android.dustlandsudoku.data.AppDatabase
import ee.britebex.android.view.button.ThemeableButton
import ee.britebex.android.view.edittext.EditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.prompt.AbstractPrompt

class SudokuEditScreen(
    args: ScreenArgs,
    theme: Theme,
    edit: PuzzleSource
) : BaseSudokuScreen(args, theme) {

    companion object {
        private val TAG: String = SudokuEditScreen::class.java.simpleName
    }

    /**
     * Fixed for the screen's lifetime. It picks the initial board, decides whether an unchanged
     * board can skip the solver, and decides whether the saved record is a copy or a new one.
     */
    private val source: PuzzleSource = edit

    private lateinit var nameEditView: EditText
    private lateinit var doneButton: ThemeableButton

    /**
     * Set by startVerification and cleared only by cancelVerificationJob, which runs when the user
     * cancels from the verifying prompt.
     */
    private var verificationJob: Job? = null
    /**
     * Non-null only while the verifying prompt is showing. cancelVerification dismisses it and
     * nulls it, so a second call does nothing.
     */
    private var verifyingPrompt: AbstractPrompt? = null

    /**
     * Read from the field each time it is used, so analytics and the saved record take whatever
     * the field holds when the solve finishes.
     */
    private val nameText: String
        get() = nameEditView.text.toString()

    /**
     * Its displayName fills the name field when the screen is set up.
     */
    abstract class PuzzleSource {
        abstract val displayName: String
    }

    class SavedPuzzle(val customSudoku: CustomSudoku) : PuzzleSource() {
        override val displayName: String
            get() = customSudoku.name
    }

    class NewPuzzle(private val initialName: String) : PuzzleSource() {
        override val displayName: String
            get() = initialName
    }

    /**
     * Carries the background solve's outcome back to the main dispatcher, where handleSolveResult
     * branches on the two subclasses.
     */
    private abstract class SolveResult
    private class SolvedResult(val solution: Board) : SolveResult()

    private class SolveFailure(val reason: Reason) : SolveResult() {
        enum class Reason {
            INVALID_SUDOKU,
            NO_SOLUTION,
            MULTIPLE_SOLUTIONS,
            ALREADY_SOLVED
        }

        /**
         * One shared instance per reason, so the factory functions allocate nothing. The reason's
         * name is what goes to analytics.
         */
        companion object {
            private val invalidSudokuInstance = SolveFailure(Reason.INVALID_SUDOKU)
            private val noSolutionInstance = SolveFailure(Reason.NO_SOLUTION)
            private val multipleSolutionsInstance = SolveFailure(Reason.MULTIPLE_SOLUTIONS)
            private val alreadySolvedInstance = SolveFailure(Reason.ALREADY_SOLVED)

            fun invalidSudokuResult() = invalidSudokuInstance
            fun noSolutionResult() = noSolutionInstance
            fun multipleSolutionsResult() = multipleSolutionsInstance
            fun alreadySolvedResult() = alreadySolvedInstance
        }
    }

    private val layoutRes = R.layout.sudoku_edit

    override val layoutResId: Int get() = layoutRes

    /**
     * findViews must run first because setupViews and configureDoneAction use the lateinit views,
     * which throw if read before assignment.
     */
    override fun prepareContent() {
        super.prepareContent()
        findViews()
        setupViews()
        configureDoneAction()
        AnalyticsEvents.logCustomSudokuEditStarted(analytics, source is NewPuzzle)
    }

    /**
     * The two views are made transparent before the base animation, so they don't show before
     * being faded in.
     */
    override fun onStartAnimating() {
        nameEditView.alpha = 0F
        doneButton.alpha = 0F
        super.onStartAnimating()
    }

    /**
     * The base fade-out starts only in Done's 500 ms fade completion, so both views are gone
     * before the screen itself fades.
     */
    override fun fadeOut(listener: Animation.AnimationListener?, duration: Int) {
        nameEditView.fadeOut(500L)
        doneButton.fadeOut(500L) { super.fadeOut(listener, duration) }
    }

    override fun onEnterComplete(callback: Function0<*>) {
        // The name field is shown again by the base's constraint set; Done, below the digits, is not.
        doneButton.fadeIn(500L)
        callback()
    }

    override fun onCellSelected(index: Int, cell: Cell): Boolean {
        hideKeyboard()
        sudokuBoardView.activeCell = index
        return true
    }

    /**
     * The digit goes into the active cell and selection moves on, e.g. from 80 to 0 through
     * nextCellIndex. If no cell is active, only the base handling and the keyboard hiding run.
     */
    override fun onDigitSelected(digit: Int) {
        super.onDigitSelected(digit)
        hideKeyboard()
        val cellIndex = sudokuBoardView.activeCell
        if (cellIndex != null) {
            sudokuBoardView.setCellValueAndRefresh(cellIndex, digit)
            sudokuBoardView.activeCell = nextCellIndex()
            if (!sudokuBoardView.state.isValid()) {
                shakeInvalidCells()
            }
        }
    }

    private fun findViews() {
        nameEditView = findViewById(R.id.name_view)
        doneButton = findViewById(R.id.button_done)
        addThemables(nameEditView, doneButton)
    }

    private fun setupViews() {
        nameEditView.setText(source.displayName)
        // The keyboard's Done action only closes the keyboard; verification starts from doneButton
        // alone. Returning true consumes the action.
        nameEditView.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    hideKeyboard()
                    true
                }

                else -> false
            }
        }
        doneButton.setOnClickListener { startVerification() }
        // Selecting cell 0 at once lets digit taps fill the board without a cell tap first.
        sudokuBoardView.apply {
            state = getInitialBoard()
            activeCell = 0
        }
        // Tapping the game area hides the keyboard only while an EditText holds focus.
        gameView.setOnClickListener {
            if (activity.currentFocus is EditText) {
                hideKeyboard()
            }
        }
    }

    private fun getInitialBoard(): GameState {
        return getSourceBoard()?.currentState() ?: GameState.createEmpty(null)
    }

    /**
     * Rebuilt from the stored record on each call. It is null for NewPuzzle.
     */
    private fun getSourceBoard(): GameState? {
        return (source as? SavedPuzzle)?.customSudoku?.toGameState()
    }

    private fun startVerification() {
        nameEditView.clearFocus()
        // The board is copied on the main thread before launching, so later edits don't change
        // what gets solved.
        val board = sudokuBoardView.state.toAlgorithmicSudoku()
        verificationJob = scope.launch(Dispatchers.Main) {
            saveBoard(board)
        }
    }

    /**
     * An unchanged saved puzzle skips the solver and the prompt and is stored again with its
     * existing GameState. Any other board is solved first.
     */
    private suspend fun saveBoard(board: Board) {
        val solution = getSourceBoard()
        val boardChanged = isBoardChanged(board)
        if (solution != null && !boardChanged) {
            verifyBoard(solution)
            return
        }
        solveWithMinimumDelay(board)
    }

    private fun isBoardChanged(board: Board): Boolean {
        // With no source board, the elvis return yields true, so a NewPuzzle always counts as
        // changed.
        return board != (getSourceBoard() ?: return true).toAlgorithmicSudoku()
    }

    /**
     * Example: a 300 ms solve gives remaining 700 and waits 700 ms; a 1500 ms solve gives -500 and
     * no wait. elapsed passed on is solver time only. If the job is cancelled from the prompt, the
     * suspension points throw cancellation and nothing after them runs.
     */
    private suspend fun solveWithMinimumDelay(board: Board) {
        showVerifyingPrompt()
        val startTime = SystemClock.uptimeMillis()
        val result = solveInBackground(board)
        val elapsed = SystemClock.uptimeMillis() - startTime
        // keep the verifying prompt visible for at least a second
        val remaining = 1000L - elapsed
        if (remaining > 0L) {
            delay(remaining)
        }
        cancelVerification()
        handleSolveResult(board, result, elapsed)
    }

    /**
     * Each of the four solver exceptions maps to its shared failure; any other exception
     * propagates out of the coroutine.
     */
    private suspend fun solveInBackground(board: Board): SolveResult {
        return withContext(Dispatchers.Default) {
            try {
                SolvedResult(SudokuSolver.getOneSingleVerifiedSolutionWithHumanStrategy(board))
            } catch (_: InvalidSudokuException) {
                SolveFailure.invalidSudokuResult()
            } catch (_: NoSolutionException) {
                SolveFailure.noSolutionResult()
            } catch (_: MultipleSolutionsException) {
                SolveFailure.multipleSolutionsResult()
            } catch (_: AlreadySolvedException) {
                SolveFailure.alreadySolvedResult()
            }
        }
    }

    private suspend fun handleSolveResult(board: Board, result: SolveResult, elapsed: Long) {
        when (result) {
            is SolvedResult -> saveCustomPuzzle(board, result.solution, elapsed)
            is SolveFailure -> reportSolveFailure(board, elapsed, result.reason)
        }
    }

    private suspend fun saveCustomPuzzle(board: Board, solution: Board, elapsed: Long) {
        // For a new puzzle the timer is cleared before PuzzleTimer.elapsed is read for the
        // analytics event.
        if (source is NewPuzzle) {
            PuzzleTimer.clear(activity)
        }
        AnalyticsEvents.logCustomSudokuVerified(
            analytics,
            board,
            elapsed,
            PuzzleTimer.elapsed(activity),
            source is SavedPuzzle,
            nameText
        )
        verifyBoard(GameState.create(board, solution, Difficulty.CUSTOM)!!)
    }

    private fun reportSolveFailure(
        board: Board,
        elapsed: Long,
        reason: SolveFailure.Reason
    ) {
        AnalyticsEvents.logCustomSudokuVerificationFailed(
            analytics,
            board,
            elapsed,
            reason.name,
            source is SavedPuzzle
        )
        // An invalid board only shakes the conflicting cells; the other three reasons each show a
        // message dialog.
        when (reason) {
            SolveFailure.Reason.INVALID_SUDOKU -> shakeInvalidCells()
            SolveFailure.Reason.NO_SOLUTION -> showNoSolutionDialog()
            SolveFailure.Reason.MULTIPLE_SOLUTIONS -> showMultipleSolutionsDialog()
            SolveFailure.Reason.ALREADY_SOLVED -> showAlreadySolvedDialog()
        }
    }

    /**
     * Only dismisses the prompt; the job keeps running, which is why the success path can call
     * this before handling the result.
     */
    private fun cancelVerification() {
        verifyingPrompt?.dismissWithAnimation(null)
        verifyingPrompt = null
    }

    private fun cancelVerificationJob() {
        verificationJob?.cancel()
        verificationJob = null
    }

    /**
     * Passed to the verifying prompt as its cancel callback, so cancelling both closes the prompt
     * and stops the solve.
     */
    private fun onVerificationCancelled() {
        cancelVerification()
        cancelVerificationJob()
    }

    private suspend fun verifyBoard(board: GameState) {
        val savedPuzzle = persistSolvedPuzzle(board)
        showVerifiedDialog(savedPuzzle)
    }

    /**
     * The copy carries the row id returned by insert, so Play now opens the stored record.
     */
    private suspend fun persistSolvedPuzzle(board: GameState): CustomSudoku {
        val puzzle = buildSolvedPuzzle(board)
        val puzzleId = AppDatabase.get(activity).customSudokuDao().insert(puzzle)
        return puzzle.copy(id = puzzleId)
    }

    /**
     * A changed board on a saved puzzle resets the progress and time fields and sets created to
     * now. An unchanged board updates only the name and the updated time. A new puzzle leaves
     * every other field at its default.
     */
    private fun buildSolvedPuzzle(board: GameState): CustomSudoku {
        val now = System.currentTimeMillis()
        val solutionText = board.toString()
        return when (source) {
            is SavedPuzzle -> {
                val existing = source.customSudoku
                when (solutionText != existing.boardText) {
                    // a changed board drops the stored progress
                    true -> existing.copy(
                        boardText = solutionText,
                        name = nameText,
                        created = now,
                        updated = now,
                        encoded = null,
                        elapsedTime = null,
                        bestTime = null,
                        bestTimeAt = null
                    )

                    false -> existing.copy(name = nameText, updated = now)
                }
            }

            else -> CustomSudoku(
                boardText = solutionText,
                name = nameText,
                created = now,
                updated = now
            )
        }
    }

    /**
     * Closing the verified dialog without playing returns to the previous screen.
     */
    private fun onVerificationPromptDismissed() {
        navigateBack()
    }

    /**
     * Play now starts a game from the stored puzzle, and dismissing runs
     * onVerificationPromptDismissed.
     */
    private fun showVerifiedDialog(puzzle: CustomSudoku) {
        val playNowButton = getStringById(R.string.play_now)
        val doneButton = getStringById(R.string.done)
        val title = getStringById(R.string.dialog_puzzle_verified_title)
        val text = getStringById(R.string.dialog_puzzle_verified_message)
        val promptContent = SimplePromptArgs(
            playNowButton,
            { startGameFromBoard(puzzle) },
            doneButton,
            R.drawable.round_check_circle_24,
            title,
            text,
            null,
            ::onVerificationPromptDismissed,
            false
        )
        val promptDialog = SimplePromptView(promptContainer, promptContent, theme)
        showPrompt(promptDialog)
    }

    /**
     * If adType returns a value, navigation goes through an ad and marks an ad as scheduled in the
     * callback; otherwise it opens the game screen directly.
     */
    private fun startGameFromBoard(board: CustomSudoku) {
        val source = SudokuScreen.CustomPuzzleState(board)
        val screen = SudokuScreen(args, source, theme)
        adType()?.let { adType ->
            navigateWithAd(
                adType,
                screen,
                {
                    AdBreaks.setAdScheduled(activity, true)
                },
                "pre_custom_game",
                false
            )
        } ?: navigateTo(screen, false)
    }

    /**
     * Stored so cancelVerification can dismiss this prompt once the solve ends.
     */
    private fun showVerifyingPrompt() {
        val prompt = VerifyingPrompt(
            ::onVerificationCancelled,
            promptContainer,
            theme
        )
        verifyingPrompt = prompt
        showPrompt(prompt)
    }

    /**
     * Has a single close button and no dismiss callback, so the user stays on the editor to fix
     * the board.
     */
    private fun showMessageDialog(title: String, message: String) {
        val dialog = SimplePromptView(
            promptContainer,
            SimplePromptArgs(
                getStringById(R.string.close), null, null,
                R.drawable.round_error_24,
                title,
                message, null, null, false
            ),
            theme
        )
        showPrompt(dialog)
    }

    private fun showNoSolutionDialog() = showMessageDialog(
        getStringById(R.string.dialog_no_solution_title),
        getStringById(R.string.dialog_no_solution_message)
    )

    private fun showMultipleSolutionsDialog() = showMessageDialog(
        getStringById(R.string.dialog_multiple_solutions_title),
        getStringById(R.string.dialog_multiple_solutions_message)
    )

    private fun showAlreadySolvedDialog() = showMessageDialog(
        getStringById(R.string.dialog_already_solved_title),
        getStringById(R.string.dialog_already_solved_message)
    )

    private fun configureDoneAction() {
        bindDoneAction(nameEditView, doneButton)
    }

    /**
     * Shakes only the cells that the current GameState reports as invalid.
     */
    private fun shakeInvalidCells() {
        val invalidCells = sudokuBoardView.state.invalidCells()
        sudokuBoardView.shakeCells(invalidCells)
    }

    /**
     * Example: active 40 gives 41; active 80 gives 81, which is outside 0..80, so it wraps to 0;
     * no active cell also gives 0.
     */
    private fun nextCellIndex(): Int =
        (sudokuBoardView.activeCell?.plus(1)?.takeIf { it in 0..<81 } ?: 0)

    private fun hideKeyboard() {
        // Focus is cleared before the keyboard is hidden, so the field stops holding focus along
        // with the keyboard.
        nameEditView.clearFocus()
        nameEditView.hideKeyboard()
    }
}
