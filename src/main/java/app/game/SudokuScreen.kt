/*
 * Runs one sudoku game on screen. It binds the board, digit picker, timer and control buttons to a
 * BoardController, animates the board in, times play, and saves progress either to unfinished-game
 * storage or, for a custom puzzle, to the database. When the controller reports completion, the
 * board animates into the post-game layout, an optional interstitial plays, the time is recorded
 * and a leaderboard or finished prompt opens. Post-game controls then let the user pick a
 * difficulty and start again. Hints from the help prompt are gated by remote ad configuration and
 * a stored hint count, and flags such as gameRunning, interstitialPending and canGoBack carry
 * state between these callbacks.
 */
package app.game

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.Transition
import android.transition.TransitionManager
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import ee.britebex.android.dustlandsudoku.R
import ee.britebex.android.dustlandsudoku.view.digitselection.DigitSelectionView
import ee.britebex.android.dustlandsudoku.view.sudokuboard.SudokuBoardView
import ee.britebex.android.view.button.ThemeableButton
import ee.britebex.android.view.swipeselector.SwipeSelectorView
import ee.britebex.android.view.text.TextView
import ee.britebex.android.view.timecounter.TimeCounter
import ads.AdBreaks
import app.ads.model.AdType
import app.store.AdScreen
import app.analytics.AnalyticsEvents
import app.analytics.GameLocation
import config.HintAdsConfiguration
import app.config.RemoteAdConfig
import controller.BoardController
import ee.britebex.android.dustlandsudoku.data.custom.CustomSudoku
import app.prompt.SimplePromptArgs
import app.prompt.SimplePromptView
import app.util.DensityUtils
import ee.britebex.android.dustlandsudoku.data.AppDatabase
import app.sudoku.state.GameState
import app.leaderboard.CustomSudokuLibraryScreen
import app.sudoku.solver.Difficulty
import app.util.DifficultyKind
import app.util.SelectorPreferences
import progress.HintStore
import app.sudoku.prompt.HelpPrompt
import app.sudoku.prompt.LeaderboardPromptArgs
import app.sudoku.prompt.LeaderboardPromptView
import app.sudoku.prompt.SudokuFinishedPrompt
import storage.PuzzleStore
import app.store.ScreenArgs
import settings.LayoutPreferences
import app.prefs.Settings
import app.util.PuzzleFactory
import app.theme.Theme
import times.SudokuTime
import times.SudokuTimeArgs
import times.SudokuTimesRepository
import tracking.RatePromptTracker
import app.unfinished.UnfinishedSudoku
import app.unfinished.UnfinishedSudokuStorage
import app.util.applyInsetsPadding
import app.util.fadeIn
import app.util.fadeOut
import app.util.ViewUtilsKt.runDelayed
import kotlinx.coroutines.runBlocking
import java.util.Stack

/**
 * The puzzle to play arrives as a PuzzleState. A CustomPuzzleState sends timing and saving through
 * the custom sudoku DAO instead of UnfinishedSudokuStorage. The class is open, and its protected
 * open hooks (onNewGameStarted, onGameResumed, saveProgress, setDurationAndStart, loadBoardState)
 * let a subclass change analytics, saving and board loading.
 */
open class SudokuScreen(
    args: ScreenArgs,
    puzzle: PuzzleState,
    theme: Theme
) : AdScreen(args, theme),
    BoardController.StateListener,
    BoardController.Listener {

    /**
     * The lateinit views are assigned in bindViewsFromLayout, which prepareContent calls first.
     * Reading one earlier throws, which is why getCurrentGame, onFinished and onFinishAnimating
     * check isInitialized. This outer layout holds the width, height and horizontal bias of
     * root_constraint_layout.
     */
    protected lateinit var rootWrapper: ConstraintLayout
    /**
     * This layout's constraints switch between boardInitialConstraints during play and
     * postGameConstraints after completion.
     */
    protected lateinit var rootConstraintLayout: ConstraintLayout
    protected lateinit var timeCounter: TimeCounter
    protected lateinit var sudokuBoardView: SudokuBoardView
    protected lateinit var digitSelectionView: DigitSelectionView

    protected lateinit var buttonPencil: ThemeableButton

    private lateinit var gameControls: View
    private lateinit var postGameControls: View
    private lateinit var buttonRestart: ThemeableButton
    private lateinit var buttonHelp: ThemeableButton
    private lateinit var buttonUndo: ThemeableButton
    private lateinit var postGameActionButton: ThemeableButton
    private lateinit var difficultySelector: SwipeSelectorView
    private lateinit var validationCheckContainer: View
    private lateinit var validationCheckIcon: ImageView
    private lateinit var validationCheckText: TextView

    /**
     * True from startGame until onGameCompleted. While it is false, onPause does not save,
     * onResumeUi does not restart the timer, and onFinishAnimating is allowed to fade the timer.
     */
    private var gameRunning: Boolean = false
    /**
     * Cleared only while animateBoardOut runs and set again by showGameResult, so a back press
     * during the board-out animation is dropped.
     */
    private var canGoBack: Boolean = true
    /**
     * Set on completion when a post-game ad is loaded. It is cleared once that ad is shown or a
     * new game starts. isAdAllowed requires it, and onPause treats it as a skipped ad.
     */
    private var interstitialPending: Boolean = false
    /**
     * Wall-clock milliseconds at completion. recordTime uses it as the SudokuTime start, and
     * saveCustomSudokuState uses it for lastPlayedAt and bestTimeAt.
     */
    private var completedAt: Long = 0
    /**
     * Set by the onRewardEarned callback of a rewarded ad. The ad's close callback reads it and
     * resets it, so each ad starts from false.
     */
    private var rewardEarned: Boolean = false
    /**
     * Set by showHelpPrompt when the prompt shows a hint count. It lets showHintAdThen run a
     * required hint ad.
     */
    private var hasRewardOffer: Boolean = false
    /**
     * True only around the saveProgress call in resetBoardState, so that save is not logged as a
     * pause.
     */
    private var savingAtStart: Boolean = false

    protected val boardController: BoardController =
        BoardController(getActivity(), getRemoteConfig())
    /**
     * Replaced by setPuzzle, markCustomSudokuOpened and saveCustomSudoku. Later reads therefore
     * see the newest custom record, not the constructor argument.
     */
    private var puzzle: PuzzleState = puzzle
    /**
     * Both settings are read once at construction, so a change applies only to a new screen
     * instance.
     */
    private val animateBoard: Boolean = Settings.getBoolean(R.string.settings_on_board_animations, getActivity())
    private val showTimeCounter: Boolean = Settings.getBoolean(R.string.settings_time_counter, getActivity())
    /**
     * 14 dp in pixels, for example 42 px at a density of 3. It is the timer's text size at game
     * start, and onFinishAnimating uses it to offset the board.
     */
    private val initialTextSize: Float = DensityUtils.dpToPx(14f, getActivity())
    /**
     * A snapshot of the in-game layout taken after the user's layout preferences are applied.
     * animateGameStart restores it after a post-game layout.
     */
    private val boardInitialConstraints: ConstraintSet = ConstraintSet()
    /**
     * Loaded from the sudoku_post_game layout. animateBoardTransition applies it, with the board
     * width pinned first.
     */
    private val postGameConstraints: ConstraintSet = ConstraintSet()
    private val ratePromptTracker: RatePromptTracker = RatePromptTracker(getActivity())

    override val layoutResId: Int = R.layout.sudoku

    /**
     * startNewPuzzle calls this before setPuzzle. The location is always POST_GAME because new
     * games on this screen start only from the post-game action.
     */
    protected open fun onNewGameStarted(difficulty: Difficulty, showInterstitial: Boolean) {
        AnalyticsEvents.logNewGameStarted(
            getAnalytics(),
            difficulty,
            GameLocation.POST_GAME,
            showInterstitial
        )
    }

    protected open fun onGameResumed(difficulty: Difficulty) {
        AnalyticsEvents.logGameResumed(getAnalytics(), difficulty)
    }

    /**
     * Views must be bound before controls are wired and before themables and validation styling
     * use them. markCustomSudokuOpened updates puzzle before onStarted calls startGame.
     */
    override fun prepareContent() {
        bindViewsFromLayout()
        bindControls()
        setupBoardViews()
        refreshValidationStyle()
        removeLibraryFromBackStack()
        markCustomSudokuOpened()
    }

    /**
     * Passed as the onFinish of showPostGameControls, so the rate prompt opens once the post-game
     * controls have faded in.
     */
    private fun showRatePrompt() {
        postBlockToUi {
            showPrompt(
                ratePromptTracker.prepare(
                    promptContainer,
                    getTheme()
                )
            )
        }
    }

    /**
     * Registers these views so theme changes restyle them. The validation container's drawable and
     * icon are not in the list and are styled by refreshValidationStyle.
     */
    private fun setupBoardViews() {
        addThemables(
            difficultySelector,
            timeCounter,
            sudokuBoardView,
            digitSelectionView,
            buttonRestart,
            buttonHelp,
            buttonPencil,
            buttonUndo,
            postGameActionButton,
            validationCheckText
        )
    }

    /**
     * Acts only when no game is running. It fades the timer out over the transition duration minus
     * 50 ms, then drops dynamic font sizing and shifts the board down. Example: a timer 60 px tall
     * with initialTextSize 42 px gives the board translationY 18 px.
     */
    override fun onFinishAnimating() {
        super.onFinishAnimating()
        if (gameRunning || !this::timeCounter.isInitialized) return
        timeCounter.animate()
            .setDuration(getTransitionDuration().minus(50).toLong())
            .alpha(0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    timeCounter.setDynamicFontSize(false)
                    val offsetY = timeCounter.height - initialTextSize
                    sudokuBoardView.translationY = offsetY
                    super.onAnimationEnd(animation)
                }
            })
    }

    /**
     * The timer may be unbound if the screen finishes before prepareContent, hence the check.
     */
    override fun onFinished() {
        super.onFinished()
        if (this::timeCounter.isInitialized) {
            timeCounter.stop()
        }
    }

    /**
     * The timer is stopped first, so the analytics event, recordTime and the custom best time all
     * read the same final time. interstitialPending becomes true only if a post-game ad type is
     * loaded at this moment.
     */
    override fun onGameCompleted() {
        timeCounter.stop()
        getCurrentGame()?.let { currentGame ->
            AnalyticsEvents.logGameCompleted(getAnalytics(), currentGame.difficulty, timeCounter.getTime())
        }
        HintStore.reset(getActivity())
        completedAt = System.currentTimeMillis()
        gameRunning = false
        interstitialPending = getPostGameAdType() != null
        sudokuBoardView.setIsGameEndEnabled(true)
        // The board animates into the post-game layout before the result or leaderboard prompt
        // opens, which showGameResult does.
        animateBoardOut(::showGameResult)
    }

    override fun getTheme(): Theme = super.getTheme()

    /**
     * addThemables does not cover the validation container, so its background and icon tint are
     * reapplied here. This happens only once the screen has started and those views are bound.
     */
    override fun setTheme(value: Theme) {
        super.setTheme(value)
        if (isStarted) {
            refreshValidationStyle()
        }
    }

    /**
     * A pending interstitial at resume means the user left before it was shown, so it is recorded
     * as skipped. A game still running is saved.
     */
    override fun onPause() {
        super.onPause()
        if (interstitialPending) {
            AdBreaks.setAdSkipped(getActivity(), true)
            logAdSkipped()
        }
        if (gameRunning) {
            saveProgress()
        }
    }

    /**
     * Every start of the screen begins the game through startGame.
     */
    override fun onStarted() {
        super.onStarted()
        startGame()
    }

    /**
     * Returns without saving when the board is unbound or has no state. A custom puzzle is written
     * to the database inside runBlocking, which blocks the caller until the save returns. Other
     * puzzles are stored as an UnfinishedSudoku keyed by difficulty, with the current assist
     * settings and the elapsed time.
     */
    protected open fun saveProgress() {
        val gameState = getCurrentGame() ?: return
        val elapsed = timeCounter.getTime()
        puzzle.let { current ->
            if (current is CustomPuzzleState) {
                runBlocking {
                    saveCustomSudoku(current, gameState, elapsed)
                }
            } else {
                val unfinishedSudoku =
                    UnfinishedSudoku(gameState, elapsed)
                // The assists in use go with the game, so its recorded time carries them; the
                // validation flag is set by the board controller when a check is used.
                unfinishedSudoku.isDigitHighlight = Settings.getBoolean(R.string.settings_show_same_digits, getActivity())
                unfinishedSudoku.isRemainingDigitCount =
                    Settings.getBoolean(R.string.settings_show_remaining_digits, getActivity())
                unfinishedSudoku.isAutomaticPencilRemoval =
                    Settings.getBoolean(R.string.settings_automatic_pencil_value_removal, getActivity())
                UnfinishedSudokuStorage.save(getActivity(), unfinishedSudoku)
            }
        }
        if (!savingAtStart) AnalyticsEvents.logGamePaused(getAnalytics(), gameState.difficulty)
    }

    /**
     * The timer continues from elapsedMillis, so a resumed game keeps its saved time instead of
     * starting at zero.
     */
    protected open fun setDurationAndStart(elapsedMillis: Long) {
        timeCounter.setDuration(elapsedMillis)
        timeCounter.start()
    }

    /**
     * startGame calls this only with board animation off, and resetBoardState only with it on.
     * Both pass puzzle.sudoku.deepCopy().
     */
    protected open fun loadBoardState(state: GameState) {
        boardController.setGameState(state)
        boardController.setInitialState(state)
    }

    /**
     * After onPause has saved the timer's time, this restarts the timer from that stored time: the
     * unfinished record's duration for a standard puzzle, or the database elapsedTime for a custom
     * one.
     */
    override fun onResumeUi() {
        super.onResumeUi()
        if (!gameRunning) return
        val current = puzzle
        setDurationAndStart(getPuzzleTime(current))
        onGameResumed(current.sudoku.difficulty)
    }

    /**
     * Each cast throws if the id resolves to another view type, and each !! throws if the id is
     * missing from the layout.
     */
    private fun bindViewsFromLayout() {
        rootWrapper = findRootViewById(R.id.ui_bounds) as ConstraintLayout
        rootConstraintLayout = findRootViewById(R.id.root_constraint_layout) as ConstraintLayout
        gameControls = findRootViewById(R.id.sudoku_controls_container)!!
        postGameControls = findRootViewById(R.id.post_game_controls_container)!!
        timeCounter = findRootViewById(R.id.time_counter) as TimeCounter
        sudokuBoardView = findRootViewById(R.id.sudoku_board_view) as SudokuBoardView
        digitSelectionView = findRootViewById(R.id.digit_selection_view) as DigitSelectionView
        buttonRestart = findRootViewById(R.id.button_restart) as ThemeableButton
        buttonHelp = findRootViewById(R.id.button_help) as ThemeableButton
        buttonPencil = findRootViewById(R.id.button_pencil) as ThemeableButton
        buttonUndo = findRootViewById(R.id.button_undo) as ThemeableButton
        postGameActionButton = findRootViewById(R.id.post_game_action_button) as ThemeableButton
        difficultySelector = findRootViewById(R.id.post_game_difficulty_selector) as SwipeSelectorView
        validationCheckContainer = findRootViewById(R.id.validation_check_container)!!
        validationCheckIcon = findRootViewById(R.id.validation_check_icon) as ImageView
        validationCheckText = findRootViewById(R.id.validation_check_text) as TextView
    }

    /**
     * The timer and board are made VISIBLE at alpha 0 so later animations can fade them in.
     * Translation is reset and game end is disabled until completion. The controller receives this
     * screen as both listener and state listener.
     */
    private fun bindControls() {
        setupDifficultySelector()
        timeCounter.apply {
            alpha = 0f
            visibility = View.VISIBLE
        }
        sudokuBoardView.apply {
            alpha = 0f
            visibility = View.VISIBLE
            translationY = 0f
            setIsGameEndEnabled(false)
        }
        boardController.apply {
            setListener(this@SudokuScreen)
            setBoard(sudokuBoardView)
            setDigitSelection(digitSelectionView)
            setRestartButton(buttonRestart)
            setPencilButton(buttonPencil)
            setUndoButton(buttonUndo)
            setStateListener(this@SudokuScreen)
        }
        postGameActionButton.setOnClickListener { onPostGameAction() }
        bindHelpButton()
        // Runs after the views are bound, so boardInitialConstraints captures the layout with the
        // user's preferences applied.
        setupPostGameLayouts()
    }

    private fun bindHelpButton() {
        buttonHelp.setOnClickListener { showHelpPrompt() }
    }

    /**
     * The validation banner appears only when the controller reports errors. Otherwise nothing
     * visible happens beyond the analytics event.
     */
    private fun onValidateClicked() {
        logPromptAction("validate")
        if (boardController.hasErrors()) {
            showValidationCheck()
        }
    }

    /**
     * The banner appears when the controller reports mismatches, that is when hasNoMismatches is
     * false.
     */
    private fun onMismatchCheck() {
        logPromptAction("mismatches")
        if (!boardController.hasNoMismatches()) {
            showValidationCheck()
        }
    }

    /**
     * A hint always goes through showHintAdThen, which decides whether an ad must play before the
     * hint.
     */
    private fun onHintClicked() {
        logPromptAction("hint")
        showHintAdThen { showHint() }
    }

    private fun onAutoNotesRefill() {
        logPromptAction("auto_notes")
        boardController.fillAutoNotes()
    }

    private fun onCancelPrompt() {
        logPromptAction("cancel")
    }

    private fun showHint() {
        boardController.giveHint()
    }

    /**
     * The ad path runs only when a hint ad type is configured, shouldSkipAd is false, and either
     * the ad is not required or the help prompt offered a hint count. Example: type REWARDED,
     * isRequired true and hasRewardOffer false give the hint at once. Within the ad path, a type
     * other than the three handled also gives the hint directly.
     */
    private fun showHintAdThen(callback: () -> Unit) {
        val config = RemoteAdConfig.getHintAdsConfiguration(getRemoteConfig())
        if (config.type != null && !shouldSkipAd() && (!config.isRequired || hasRewardOffer)) {
            when {
                config.type == AdType.LONG_INTERSTITIAL -> showLongInterstitialThen(callback)
                config.type == AdType.REWARDED_INTERSTITIAL -> showRewardedInterstitialThen(config, callback)
                config.type == AdType.REWARDED -> showRewardedOrCallback(callback)
                else -> callback()
            }
            return
        }
        callback()
    }

    /**
     * Shows the long interstitial only for a user who is not entitled, whose ad break is over and
     * who has one loaded. Otherwise the hint is given at once.
     */
    private fun showLongInterstitialThen(callback: () -> Unit) {
        if (canShowLongInterstitial()) {
            showAdThen(
                AdType.LONG_INTERSTITIAL,
                callback,
                "hint"
            )
        } else {
            callback()
        }
    }

    /**
     * Example with a configured count of 3. A stored count of 2 uses one hint and gives it without
     * an ad. A count of 0 plays a rewarded ad, and a reward stores 3 - 1 = 2, because the current
     * hint uses one. A null count or an entitled user gets the hint directly.
     */
    private fun showRewardedOrCallback(callback: () -> Unit) {
        val hintCount = RemoteAdConfig.getRewardedAdHintCount(getRemoteConfig())
        if (hintCount == null) {
            callback()
        } else if (getBillingService().isEntitled()) {
            callback()
        } else {
            val remainingHints = HintStore.getRemainingHints(getActivity())
            if (remainingHints > 0) {
                HintStore.useHint(getActivity())
                callback()
            } else {
                showRewardedAd(hintCount, callback)
            }
        }
    }

    private fun showRewardedAd(hintCount: Int, callback: () -> Unit) {
        showAdThen(
            AdType.REWARDED,
            {
                // rewardEarned is set only by onRewardEarned. Closing the ad without the
                // reward leaves it false, and the hint is withheld.
                if (rewardEarned) {
                    // The refill is one below the configured count because the hint given now uses
                    // one of them.
                    HintStore.setRemainingHints(getActivity(), hintCount - 1)
                    callback()
                } else {
                    showAdError("rewarded_ad")
                    loadAd(AdType.REWARDED)
                }
                // Reset after every close, whether or not the reward came, so the next ad starts
                // from false.
                rewardEarned = false
            },
            onRewardEarned = {
                rewardEarned = true
            }
        )
    }

    /**
     * With limitsHints off, hintCount is null: each hint needs a watched ad and no count is
     * stored. With it on, stored hints are spent first, and the ad refills the count.
     */
    private fun showRewardedInterstitialThen(config: HintAdsConfiguration, callback: () -> Unit) {
        if (getBillingService().isEntitled()) {
            callback()
            return
        }
        if (config.limitsHints && HintStore.getRemainingHints(getActivity()) > 0) {
            HintStore.useHint(getActivity())
            callback()
            return
        }
        showRewardedInterstitialAd(
            if (config.limitsHints) RemoteAdConfig.getRewardedAdHintCount(getRemoteConfig()) else null,
            callback
        )
    }

    private fun showRewardedInterstitialAd(hintCount: Int?, callback: () -> Unit) {
        showAdThen(
            AdType.REWARDED_INTERSTITIAL,
            {
                if (rewardEarned) {
                    // A null hintCount means hints are not counted, so only the callback runs.
                    if (hintCount != null) {
                        HintStore.setRemainingHints(getActivity(), hintCount - 1)
                    }
                    callback()
                } else {
                    showAdError("rewarded_interstitial_ad")
                    loadAd(AdType.REWARDED_INTERSTITIAL)
                }
                rewardEarned = false
            },
            onRewardEarned = {
                rewardEarned = true
            }
        )
    }

    /**
     * Every help prompt choice logs the same help_prompt event, with the choice under the action
     * key.
     */
    private fun logPromptAction(action: String) {
        val bundle = Bundle()
        bundle.putString(
            "action",
            action
        )
        logAnalyticsEvent("help_prompt", bundle)
    }

    /**
     * The event name comes from a string resource, and the bundle carries no parameters.
     */
    private fun logAdSkipped() {
        val bundle = Bundle()
        logAnalyticsEvent(getStringById(R.string.analytic_log_ad_skipped), bundle)
    }

    /**
     * Clears the selection, disables game end and hides both control groups instantly before the
     * board animates in. canGoBack is restored for the new game.
     */
    private fun startGame() {
        boardController.setSelectedCell(null)
        sudokuBoardView.setIsGameEndEnabled(false)
        canGoBack = true
        hideGameControls()
        if (!animateBoard) {
            // With animation off, the state loads here. With it on, resetBoardState loads it when
            // the board animation ends.
            loadBoardState(puzzle.sudoku.deepCopy())
        }
        animateGameStart()
        // gameRunning is set to true here, after a new puzzle has loaded, and onGameCompleted clears it
        // on completion. onPause saves the game and onResumeUi restarts its timer only while it is
        // set.
        gameRunning = true
        interstitialPending = false
        // loadAds runs 2000 ms after each game start and requests both the post-game ads and the
        // hint ad.
        runDelayed(2000) {
            loadAds()
        }
    }

    private fun loadAds() {
        loadPostGameAds()
        loadHintAd()
    }

    /**
     * Requests the configured hint ad type. No request is made when the type is null.
     */
    private fun loadHintAd() {
        val config =
            RemoteAdConfig.getHintAdsConfiguration(getRemoteConfig())
        if (config.type == null) {
            return
        }
        loadAd(config.type)
    }

    /**
     * Requests every type in the priority list, so getPostGameAdType can fall back to a lower
     * priority type that did load.
     */
    private fun loadPostGameAds() {
        RemoteAdConfig.getPostGameInterstitialPriorities(getRemoteConfig()).adTypes.forEach { type ->
            loadAd(type)
        }
    }

    /**
     * A null type counts as no interstitial available.
     */
    private fun isInterstitialAvailable(type: AdType?): Boolean =
        when (type) {
            null -> false
            else -> hasAdOfType(type)
        }

    /**
     * Example: skipAd false, hints not allowed without ads, ad required, no interstitial loaded
     * and 0 remaining hints give offerRewardOnly false and hintCount 0, which makes hasRewardOffer
     * true. With skipAd true, offerRewardOnly is true, hintCount is null and hasRewardOffer is
     * false.
     */
    private fun showHelpPrompt() {
        val config = RemoteAdConfig.getHintAdsConfiguration(getRemoteConfig())
        val hasInterstitial = isInterstitialAvailable(config.type)
        val remainingHints = clampRemainingHints()
        val skipAd = shouldSkipAd()
        val offerRewardOnly = skipAd ||
                RemoteAdConfig.areHintsAllowedWithoutAds(getRemoteConfig()) ||
                !config.isRequired ||
                hasInterstitial ||
                remainingHints > 0
        val hintCount = if (!skipAd && config.isRequired) remainingHints else null
        hasRewardOffer = hintCount != null
        showPrompt(
            HelpPrompt(
                promptContainer,
                getTheme(),
                offerRewardOnly,
                hintCount,
                ::onHintClicked,
                ::onMismatchCheck,
                ::onValidateClicked,
                ::onAutoNotesRefill,
                ::onCancelPrompt
            )
        )
    }

    /**
     * When a maximum is configured, the stored count is held in the range 0 to that maximum and
     * written back when corrected. Example: with a maximum of 3, a stored 5 becomes 3 and a stored
     * -2 becomes 0. With no maximum, the value is returned unchanged.
     */
    private fun clampRemainingHints(): Int {
        var remainingHints = HintStore.getRemainingHints(getActivity())
        val maxHints = RemoteAdConfig.getRewardedAdHintCount(getRemoteConfig())
        if (maxHints != null) {
            if (remainingHints > maxHints) {
                remainingHints = maxHints
                HintStore.setRemainingHints(getActivity(), remainingHints)
            } else if (remainingHints < 0) {
                remainingHints = 0
                HintStore.setRemainingHints(getActivity(), remainingHints)
            }
        }
        return remainingHints
    }

    private fun canShowAdAfterGame(): Boolean = isAdAllowed()

    /**
     * An ad after the game needs the user not to be ad free, an interstitial still owed from
     * onGameCompleted, and the user past the new-user state unless ads to new users are enabled.
     */
    private fun isAdAllowed(): Boolean =
        !getBillingService().isEntitled() && interstitialPending && isUserEligibleForAds()

    /**
     * An ad needs a user past the new-user state, unless remote config shows ads to new users.
     */
    private fun isUserEligibleForAds(): Boolean =
        !AdBreaks.isNewUser(getActivity()) || RemoteAdConfig.showAdsToNewUsers(getRemoteConfig())

    /**
     * The scheduled flag is cleared before the ad. The onShown callback clears interstitialPending
     * and the skipped flag, so a later onPause does not log the shown ad as skipped.
     */
    private fun showInterstitialFor(
        type: AdType,
        context: String,
        callback: () -> Unit
    ) {
        AdBreaks.setAdScheduled(getActivity(), false)
        showAdThen(
            type,
            callback,
            context,
            {
                resetAdPending()
            }
        )
    }

    private fun resetAdPending() {
        interstitialPending = false
        AdBreaks.setAdSkipped(getActivity(), false)
    }

    /**
     * Refreshes the action label without animation, starts the board blinking and fades the
     * post-game controls in over the transition duration. onFinish runs when the fade ends; it is
     * the rate prompt or nothing.
     */
    private fun showPostGameControls(onFinish: (() -> Unit)?) {
        AdBreaks.setAdScheduled(getActivity(), false)
        postBlockToUi {
            updatePostGameActionButtonLabelWithoutAnimation()
            sudokuBoardView.setBlinking(true)
            postGameControls.alpha = 0f
            postGameControls.visibility = View.VISIBLE
            postGameControls.animate()
                .setDuration(getTransitionDuration().toLong())
                .alpha(1f)
                .withEndAction { onFinish?.invoke() }
        }
    }

    /**
     * The banner waits 250 ms, then slides up from the translation dimension to its place while
     * fading in. After a further 800 ms it slides the same distance up again while fading out. Its
     * visibility stays VISIBLE at alpha 0.
     */
    private fun showValidationCheck() {
        val translation = getActivity().resources.getDimension(R.dimen.validation_check_animation_translation)
        validationCheckContainer.apply {
            visibility = View.VISIBLE
            alpha = 0f
            translationY = translation
        }
        validationCheckContainer.animate()
            .setStartDelay(250)
            .translationY(0f)
            .alpha(1f)
            .setInterpolator(DecelerateInterpolator())
            .withEndAction {
                validationCheckContainer.animate()
                    .setStartDelay(800)
                    .translationY(-translation)
                    .alpha(0f)
                    .setInterpolator(AccelerateInterpolator())
                    .start()
            }
            .start()
    }

    /**
     * updatePostGameActionButtonLabel passes the label it has already computed. Other callers omit
     * it, and it is computed here.
     */
    private fun updatePostGameActionButtonLabelWithoutAnimation(label: String? = null) {
        postGameActionButton.setText(label ?: getPostGameButtonLabel())
    }

    /**
     * The button animates only when the label changes. Example: switching from hard to extreme
     * keeps the new-game label and does nothing, while switching to custom fades in the library
     * label.
     */
    private fun updatePostGameActionButtonLabel() {
        val text = postGameActionButton.getText()
        val label = getPostGameButtonLabel()
        if (label == text) return
        val button = postGameActionButton
        button.fadeOut {
            updatePostGameActionButtonLabelWithoutAnimation(label)
            button.fadeIn()
        }
    }

    /**
     * For a custom puzzle, the database elapsedTime is used, or 0 when there is no record. For
     * others, the unfinished record's duration is used, or 0 when there is none.
     */
    private fun getPuzzleTime(puzzle: PuzzleState): Long =
        when (puzzle) {
            is CustomPuzzleState -> loadCustomElapsedTime(puzzle)
            else -> getSavedDuration(puzzle)
        }

    /**
     * The stored index is restored after the listener is set. The six labels are in a fixed order,
     * so stored indexes refer to positions in this list.
     */
    private fun setupDifficultySelector() {
        val selectedIndex = SelectorPreferences.getSelection(R.string.selector_difficulty, getActivity())
        difficultySelector.setOnSelectionChanged(::onDifficultySelected)
        difficultySelector.setLabels(
            listOf(
                getStringById(R.string.difficulty_beginner),
                getStringById(R.string.difficulty_easy),
                getStringById(R.string.difficulty_medium),
                getStringById(R.string.difficulty_hard),
                getStringById(R.string.difficulty_extreme),
                getStringById(R.string.difficulty_custom)
            )
        )
        difficultySelector.setSelection(selectedIndex)
    }

    /**
     * Persists the index before the label is refreshed, because getPostGameButtonLabel reads the
     * difficulty back through PuzzleFactory.
     */
    private fun onDifficultySelected(index: Int) {
        SelectorPreferences.setSelection(R.string.selector_difficulty, index, getActivity())
        updatePostGameActionButtonLabel()
    }

    /**
     * A custom difficulty opens the puzzle library. Every other kind starts a new puzzle of that
     * difficulty.
     */
    private fun onPostGameAction() {
        val difficulty = PuzzleFactory.getDifficulty(getActivity())
        when (difficulty.kind) {
            DifficultyKind.CUSTOM -> openLibrary()
            else -> startNewGame(difficulty)
        }
    }

    private fun openLibrary() {
        navigateTo(CustomSudokuLibraryScreen(args, getTheme()), false)
    }

    /**
     * A saved unfinished game for that difficulty would be lost, so the user confirms first.
     * Without one, the puzzle starts at once.
     */
    private fun startNewGame(difficulty: Difficulty) {
        if (UnfinishedSudokuStorage.getUnfinishedSudoku(getActivity(), difficulty) == null) {
            startNewPuzzle(difficulty, false)
            return
        }
        confirmNewGame(difficulty)
    }

    /**
     * Only the new-game button starts the puzzle, passing showInterstitial true to the analytics
     * hook. Cancel does nothing.
     */
    private fun confirmNewGame(difficulty: Difficulty) {
        val message = getStringById(R.string.prompt_message_progress_lost)
        val newGameLabel = getStringById(R.string.button_new_game)
        val cancelLabel = getStringById(R.string.cancel)
        val dialogArgs = SimplePromptArgs(
            newGameLabel,
            { startNewPuzzle(difficulty, true) },
            cancelLabel,
            null, null, message, null, null, true
        )
        showPrompt(SimplePromptView(promptContainer, dialogArgs, getTheme()))
    }

    /**
     * When no puzzle is ready, the event is logged, a toast appears and the current state stays.
     * Otherwise the unfinished record for that difficulty is deleted before the switch, so
     * getSavedDuration returns 0 and the new game's timer starts at zero.
     */
    private fun startNewPuzzle(difficulty: Difficulty, showInterstitial: Boolean) {
        val sudoku = PuzzleStore.getPuzzle(difficulty, getActivity())
        if (sudoku == null) {
            AnalyticsEvents.logSudokuNotReady(getAnalytics(), difficulty)
            toast("Sudoku not ready yet.", true)
            return
        }
        val nextPuzzle = PuzzleState(sudoku)
        UnfinishedSudokuStorage.delete(getActivity(), difficulty)
        onNewGameStarted(difficulty, showInterstitial)
        setPuzzle(nextPuzzle)
    }

    /**
     * recordTime must run before loadDifficultyRecord, because it reads the same unfinished
     * record that loadDifficultyRecord deletes.
     */
    private fun finishPuzzle(puzzle: PuzzleState) {
        // The rank is -1 when no unfinished record existed to build a time from.
        val rank = recordTime()
        val timingRecord = loadDifficultyRecord(puzzle)
        // Without an unfinished record there is nothing to show in the leaderboard, so the flow
        // goes straight to the post-game ad or controls.
        if (timingRecord == null) {
            finishOrShowAd()
            return
        }
        showLeaderboardPrompt(timingRecord.toStatsRecord(), rank)
    }

    /**
     * Builds a SudokuTime from completedAt and the stopped timer's time, with the assist and
     * validation flags copied from the unfinished record written at game start or on pause. The
     * repository's return value is the rank.
     */
    private fun recordTime(): Int {
        val difficulty = puzzle.sudoku.difficulty
        val start = completedAt
        val unfinished = UnfinishedSudokuStorage.getUnfinishedSudoku(getActivity(), difficulty)
        return if (unfinished != null) {
            val stats = SudokuTime(
                difficulty, start, timeCounter.getTime()
            )
            stats.setAutomaticPencilRemoval(unfinished.isAutomaticPencilRemoval)
            stats.setDigitHighlight(unfinished.isDigitHighlight)
            stats.setRemainingDigitCount(unfinished.isRemainingDigitCount)
            stats.setValidation(unfinished.isValidation)
            SudokuTimesRepository.record(stats, getActivity())
        } else {
            -1
        }
    }

    /**
     * Null until the board view is bound, which lets saveProgress and onBackPressed run safely
     * early.
     */
    private fun getCurrentGame(): GameState? =
        if (this::sudokuBoardView.isInitialized) sudokuBoardView.state else null

    /**
     * puzzleTimer carries the best time from before this run, or null when the puzzle had none.
     */
    private fun showFinishedPrompt(
        sudokuName: String,
        duration: Long,
        puzzleTimer: Long?,
    ) = showPrompt(
        SudokuFinishedPrompt(
            sudokuName,
            duration,
            puzzleTimer,
            ::onFinishedPromptClosed,
            promptContainer,
            getTheme(),
        )
    )

    private fun onFinishedPromptClosed() {
        finishOrShowAd()
    }

    /**
     * A due rate prompt takes precedence: the controls appear and then the rate prompt opens, with
     * no ad. Otherwise an allowed loaded ad plays first, and the controls appear when it closes.
     * Otherwise the controls appear at once.
     */
    private fun finishOrShowAd() {
        val type = getPostGameAdType()
        if (isRatePromptDue()) {
            showPostGameControls(::showRatePrompt)
        } else if (type != null && canShowAdAfterGame()) {
            showInterstitialFor(type, "after_leaderboard") { showPostGameControls(null) }
        } else {
            showPostGameControls(null)
        }
    }

    /**
     * The same precedence applies before the leaderboard: a due rate prompt skips the ad. The ad
     * also needs canShowLeaderboardAd, which adds the before-leaderboard switch.
     */
    private fun showAdBeforeLeaderboard(callback: () -> Unit) {
        val type = getPostGameAdType()
        if (isRatePromptDue()) {
            callback()
        } else if (type != null && canShowLeaderboardAd()) {
            showInterstitialFor(type, "before_leaderboard", callback)
        } else {
            callback()
        }
    }

    /**
     * Fades the in-game controls in from alpha 0 over the transition duration. onEnd may be null.
     */
    private fun showGameControlsAnimated(onEnd: Animator.AnimatorListener?) {
        gameControls.alpha = 0f
        gameControls.visibility = View.VISIBLE
        gameControls.animate()
            .setDuration(getTransitionDuration().toLong())
            .alpha(1f)
            .setListener(onEnd)
    }

    /**
     * The controls become GONE only when the fade ends, and then onEnd is forwarded.
     */
    private fun hideGameControlsAnimated(onEnd: Animator.AnimatorListener?) {
        gameControls.alpha = 1f
        gameControls.visibility = View.VISIBLE
        gameControls.animate()
            .setDuration(getTransitionDuration().toLong())
            .alpha(0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    gameControls.visibility = View.GONE
                    onEnd?.onAnimationEnd(animation)
                }
            })
    }

    /**
     * Fades the post-game controls out, sets them GONE, then runs onEnd. setPuzzle passes
     * startGame here.
     */
    private fun hidePostGameControlsAnimated(onEnd: (() -> Unit)?) {
        postGameControls.alpha = 1f
        postGameControls.visibility = View.VISIBLE
        postGameControls.animate()
            .setDuration(getTransitionDuration().toLong())
            .alpha(0f)
            .withEndAction {
                postGameControls.visibility = View.GONE
                onEnd?.invoke()
            }
    }

    /**
     * Both conditions must hold: enough wins and a tracker ready to show its prompt.
     */
    private fun isRatePromptDue(): Boolean {
        val enoughWins = hasEnoughWins()
        val trackerAvailable = ratePromptTracker.isAvailable()
        return enoughWins && trackerAvailable
    }

    /**
     * Example: a minimum of 3 and a stored win count of 3 give true.
     */
    private fun hasEnoughWins(): Boolean {
        val minWins = RemoteAdConfig.getMinWinsBeforeReviewPrompt(getRemoteConfig())
        return HintStore.getWinCount(getActivity()) >= minWins
    }

    /**
     * The before-leaderboard ad needs everything isAdAllowed requires, plus the AdBreaks switch
     * for that slot.
     */
    private fun canShowLeaderboardAd(): Boolean =
        isAdAllowed() && AdBreaks.isBeforeLeaderboardEnabled(getActivity())

    /**
     * Logs which ad path failed, under the where key.
     */
    private fun logFailurePrompt(where: String) {
        val bundle = Bundle()
        bundle.putString(
            "where",
            where
        )
        logAnalyticsEvent("something_went_wrong_prompt", bundle)
    }

    /**
     * Closing the leaderboard goes through the same onFinishedPromptClosed as the finished prompt.
     */
    private fun showLeaderboardPrompt(record: SudokuTimeArgs, rank: Int) {
        val promptArgs = LeaderboardPromptArgs(record, rank, ::onFinishedPromptClosed)
        showPrompt(LeaderboardPromptView(promptContainer, promptArgs, getTheme()))
    }

    /**
     * Copies the record's difficulty and its assist and validation flags into the leaderboard
     * arguments.
     */
    private fun UnfinishedSudoku.toStatsRecord(): SudokuTimeArgs =
        SudokuTimeArgs(difficulty, isDigitHighlight, isRemainingDigitCount, isAutomaticPencilRemoval, isValidation)

    /**
     * Iterating with an iterator lets library screens be removed from the stack without a
     * concurrent modification error.
     */
    private fun removeLibraryFromBackStack() {
        // The back stack is required to be non-null here.
        removeMatching(getBackStack()!!) { it is CustomSudokuLibraryScreen }
    }

    /**
     * Removes every element matching the predicate through the iterator.
     */
    private fun <T> removeMatching(stack: Stack<T>, predicate: (T) -> Boolean) {
        val iterator = stack.iterator()
        while (iterator.hasNext()) {
            if (predicate(iterator.next())) {
                iterator.remove()
            }
        }
    }

    /**
     * Example: an ad type configured, not entitled, limitsHints off, ad required but not loaded,
     * hints allowed without ads and 0 remaining hints together give true. The same case with 1
     * remaining hint gives false. No configured type always skips.
     */
    private fun shouldSkipAd(): Boolean {
        val adConfig = RemoteAdConfig.getHintAdsConfiguration(getRemoteConfig())

        if (adConfig.type == null) {
            return true
        }

        val hintCount = RemoteAdConfig.getRewardedAdHintCount(getRemoteConfig())
        val remainingHints = HintStore.getRemainingHints(getActivity())
        val hintsWithoutAds = RemoteAdConfig.areHintsAllowedWithoutAds(getRemoteConfig())
        val adLoaded = hasAdOfType(adConfig.type)

        return getBillingService().isEntitled() ||
                (adConfig.limitsHints && hintCount == null) ||
                (!adConfig.isRequired && !adLoaded) ||
                (!adLoaded && hintsWithoutAds && remainingHints <= 0)
    }

    /**
     * Entitled users never get this ad. Others need the break since the last long interstitial to
     * be over and an ad loaded.
     */
    private fun canShowLongInterstitial(): Boolean =
        !getBillingService().isEntitled() && isLongInterstitialBreakOver() && hasAdOfType(AdType.LONG_INTERSTITIAL)

    private fun isLongInterstitialBreakOver(): Boolean {
        val durations = RemoteAdConfig.getAdBreakDurations(getRemoteConfig())
        return AdBreaks.isBreakOver(getActivity(), AdType.LONG_INTERSTITIAL, durations)
    }

    /**
     * Returns the record and deletes it, so a finished game no longer shows as unfinished for its
     * difficulty.
     */
    private fun loadDifficultyRecord(puzzle: PuzzleState): UnfinishedSudoku? {
        val difficulty = puzzle.sudoku.difficulty
        val unfinished =
            UnfinishedSudokuStorage.getUnfinishedSudoku(getActivity(), difficulty) ?: return null
        UnfinishedSudokuStorage.delete(getActivity(), difficulty)
        return unfinished
    }

    /**
     * previousBestTime is read before the save, so the prompt shows the best from before this run.
     */
    private fun finishCustomPuzzle(puzzle: CustomPuzzleState) {
        val previousBestTime = puzzle.customSudoku.bestTime
        runBlocking {
            saveCustomSudokuState(puzzle)
        }
        showFinishedPrompt(
            puzzle.customSudoku.name,
            timeCounter.getTime(),
            previousBestTime
        )
    }

    /**
     * A blocking database read on the caller's thread. A missing record or a null elapsedTime
     * gives 0.
     */
    private fun loadCustomElapsedTime(puzzle: CustomPuzzleState): Long {
        val id = puzzle.customSudoku.id
        val customSudoku = runBlocking {
            getDatabase().customSudokuDao().load(id)
        }
        return customSudoku?.elapsedTime ?: 0
    }

    /**
     * Only for custom puzzles: stamps lastPlayedAt with the current time, saves it, and replaces
     * puzzle with the updated record.
     */
    private fun markCustomSudokuOpened() {
        val current = puzzle
        if (current !is CustomPuzzleState) return
        val updated = current.customSudoku.copy(lastPlayedAt = System.currentTimeMillis())
        runBlocking {
            getDatabase().customSudokuDao().save(updated)
        }
        puzzle = CustomPuzzleState(updated)
    }

    /**
     * Shows a message with an OK button and logs where the failure happened.
     */
    private fun showAdError(where: String) {
        showMessagePrompt(
            buttonLabel = getActivity().getString(R.string.okay),
            icon = R.drawable.round_sentiment_dissatisfied_24,
            text = getActivity().getString(R.string.something_went_wrong)
        )
        logFailurePrompt(where)
    }

    /**
     * The container's background must be a GradientDrawable, or the cast throws. Its fill and
     * stroke take the theme's prompt colours.
     */
    private fun applyValidationStyle() {
        val background = validationCheckContainer.background as GradientDrawable
        background.setColor(getTheme().promptBackgroundColor)
        background.setStroke(
            getActivity().resources.getDimension(R.dimen.prompt_stroke_width).toInt(),
            getTheme().promptStrokeColor
        )
    }

    /**
     * MULTIPLY scales the icon's pixels by the theme's icon colour.
     */
    private fun applyValidationIconTint() {
        val highlightColor = getTheme().iconColor
        validationCheckIcon.setColorFilter(highlightColor, PorterDuff.Mode.MULTIPLY)
    }

    private fun refreshValidationStyle() {
        applyValidationStyle()
        applyValidationIconTint()
    }

    /**
     * Each stored preference is applied only when not null; otherwise the layout's own value
     * stays. The outer layout gets the width, height and horizontal bias, and the inner layout
     * gets the board's vertical bias.
     */
    private fun applyLayoutConstraints() {
        val verticalBias = LayoutPreferences.getVerticalBias(getActivity())
        val horizontalBias = LayoutPreferences.getHorizontalBias(getActivity())
        val boardWidth = LayoutPreferences.getBoardWidth(getActivity())
        val boardHeight = LayoutPreferences.getBoardHeight(getActivity())
        val rootConstraints = ConstraintSet()
        rootConstraints.clone(rootWrapper)
        boardWidth?.let { rootConstraints.constrainWidth(R.id.root_constraint_layout, it) }
        horizontalBias?.let { rootConstraints.setHorizontalBias(R.id.root_constraint_layout, it) }
        boardHeight?.let { rootConstraints.constrainHeight(R.id.root_constraint_layout, it) }
        rootConstraints.applyTo(rootWrapper)

        val boardConstraints = ConstraintSet()
        boardConstraints.clone(rootConstraintLayout)
        verticalBias?.let { boardConstraints.setVerticalBias(R.id.sudoku_board_view, it) }
        boardConstraints.applyTo(rootConstraintLayout)
        // Captured after the biases are applied, so animateGameStart restores the user's layout
        // and not the raw XML.
        boardInitialConstraints.clone(rootConstraintLayout)
    }

    private fun setupPostGameLayouts() {
        applyLayoutConstraints()
        setupPostGameConstraints()
    }

    private fun setupPostGameConstraints() {
        postGameConstraints.clone(getActivity(), R.layout.sudoku_post_game)
    }

    /**
     * An instant hide with no animation, used before the board animates in.
     */
    private fun hideGameControls() {
        postGameControls.alpha = 0f
        postGameControls.visibility = View.GONE
        gameControls.alpha = 0f
        gameControls.visibility = View.GONE
    }

    /**
     * A custom difficulty labels the button for the library; every other kind labels it for a new
     * game.
     */
    private fun getPostGameButtonLabel(): String {
        val difficultyKind = PuzzleFactory.getDifficulty(getActivity()).kind
        val labelId = when (difficultyKind) {
            DifficultyKind.CUSTOM -> R.string.button_library
            else -> R.string.button_start_new_game
        }
        return getStringById(labelId)
    }

    /**
     * The board is encoded with its toString. The record is stamped with the time and elapsed time
     * and saved, puzzle is replaced by it, and its id is stored as the last paused custom puzzle.
     */
    private suspend fun saveCustomSudoku(
        puzzle: CustomPuzzleState,
        gameState: GameState,
        elapsed: Long,
    ) {
        val encoded = gameState.toString()
        val updated = puzzle.customSudoku.copy(
            lastPlayedAt = System.currentTimeMillis(),
            encoded = encoded,
            elapsedTime = elapsed
        )
        getDatabase().customSudokuDao().save(updated)
        this.puzzle = CustomPuzzleState(updated)
        UnfinishedSudokuStorage.setLastPausedCustomSudokuId(getActivity(), updated.id)
    }

    /**
     * Stores a finished custom puzzle: clears the saved board and elapsed time, so it no longer
     * counts as in progress, and keeps the best time only when this run beat it. Example: a
     * previous best of 300000 ms and a run of 250000 ms store 250000 ms with completedAt as its
     * moment; a run of 310000 ms keeps 300000 ms.
     */
    private suspend fun saveCustomSudokuState(puzzle: CustomPuzzleState) {
        val finishedAt = completedAt
        val timeSpent = timeCounter.getTime()
        // Clearing encoded and elapsedTime here means loadCustomElapsedTime later returns 0 for this
        // puzzle, so a replay starts its timer from zero.
        val cleared = puzzle.customSudoku.copy(lastPlayedAt = finishedAt, encoded = null, elapsedTime = null)
        val bestTime = cleared.bestTime
        // A new best time is stored together with the moment it was reached.
        val updated = if (bestTime == null || timeSpent < bestTime) {
            cleared.copy(bestTime = timeSpent, bestTimeAt = finishedAt)
        } else {
            cleared
        }
        getDatabase().customSudokuDao().save(updated)
        UnfinishedSudokuStorage.setLastPausedCustomSudokuId(getActivity(), null)
    }

    /**
     * Animates the board's bounds into the post-game layout over 2.7 times the transition
     * duration. Example: 300 ms gives an 810 ms transition, and the timer fades in after 405 ms.
     * The board's width is pinned to its current width before the constraints apply.
     */
    private fun animateBoardTransition(onEnd: AnimatorListenerAdapter) {
        val transition: Transition = ChangeBounds()
        transition.addTarget(sudokuBoardView)
        transition.setDuration((getTransitionDuration() * 2.7f).toLong())
        transition.setInterpolator(DecelerateInterpolator(2.75f))
        transition.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {}
            override fun onTransitionEnd(transition: Transition) {}
            override fun onTransitionCancel(transition: Transition) {}
            override fun onTransitionPause(transition: Transition) {}
            override fun onTransitionResume(transition: Transition) {}
        })
        val boardWidth = sudokuBoardView.width
        postGameConstraints.constrainWidth(R.id.sudoku_board_view, boardWidth)
        // The timer is kept GONE while the constraints change, then shown at alpha 0 with 22 dp
        // text before it fades in.
        timeCounter.visibility = View.GONE
        TransitionManager.beginDelayedTransition(rootConstraintLayout, transition)
        postGameConstraints.applyTo(rootConstraintLayout)
        val textSize = DensityUtils.dpToPx(22f, getActivity())
        timeCounter.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        timeCounter.alpha = 0f
        timeCounter.visibility = View.VISIBLE
        timeCounter.animate()
            .setDuration(getTransitionDuration().toLong())
            .setStartDelay((transition.getDuration() * 0.5f).toLong())
            .alpha(1f)
            .setListener(onEnd)
    }

    /**
     * Shows the screen at once and reports the animation as ended about 10 ms later from a
     * background thread, posted back to the UI thread. The duration passed to animateIn is
     * ignored.
     */
    protected fun startBoardAnimation(listener: Animation.AnimationListener?) {
        getRootView().visibility = View.VISIBLE
        hideGameControls()
        listener?.onAnimationStart(null)
        Thread {
            try {
                Thread.sleep(10)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            runOnUi {
                listener?.onAnimationEnd(null)
            }
        }.start()
    }

    /**
     * The duration argument is not used.
     */
    override fun animateIn(listener: Animation.AnimationListener?, duration: Int) {
        startBoardAnimation(listener)
    }

    /**
     * The root layout is padded by the edge insets once content has loaded.
     */
    override fun onContentLoaded() {
        super.onContentLoaded()
        rootConstraintLayout.applyInsetsPadding(edgeInsets())
    }

    /**
     * Confirmations requested through this override open as simple prompts in the prompt
     * container.
     */
    override fun showConfirmation(args: SimplePromptArgs) {
        showPrompt(SimplePromptView(promptContainer, args, getTheme()))
    }

    /**
     * Restores the in-game constraints and drops the board by the animation translation at alpha
     * 0, then slides it up into place over 300 ms. When the timer is off but still showing, the
     * timer fades out first. Every branch ends in resetBoardState.
     */
    private fun animateGameStart() {
        getRootView().visibility = View.VISIBLE
        if (postGameControls.visibility != View.GONE) {
            hidePostGameControlsAnimated(null)
        }
        sudokuBoardView.setGameEndNarrowLines(false)
        boardInitialConstraints.applyTo(rootConstraintLayout)
        sudokuBoardView.alpha = 0f
        val translationY = rootResources.getDimension(R.dimen.sudoku_board_animation_translation)
        sudokuBoardView.translationY = translationY
        // With the timer on, it returns to its 14 dp starting size at alpha 0, and fadeInTimer
        // later shows it.
        if (showTimeCounter) {
            timeCounter.alpha = 0f
            timeCounter.setDynamicFontSize(false)
            timeCounter.setTextSize(TypedValue.COMPLEX_UNIT_PX, initialTextSize)
            sudokuBoardView.animate()
                .setStartDelay(0)
                .setDuration(300)
                .translationY(0f)
                .setInterpolator(DecelerateInterpolator(1.5f))
                .alpha(1f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        resetBoardState()
                    }
                })
        } else if (timeCounter.alpha > 0f) {
            timeCounter.visibility = View.GONE
            timeCounter.visibility = View.VISIBLE
            timeCounter.animate()
                .setDuration(getTransitionDuration().toLong())
                .alpha(0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        timeCounter.visibility = View.GONE
                        sudokuBoardView.animate()
                            .setStartDelay(0)
                            .setDuration(300)
                            .translationY(0f)
                            .setInterpolator(DecelerateInterpolator(1.5f))
                            .alpha(1f)
                            .setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    resetBoardState()
                                }
                            })
                    }
                })
        } else {
            timeCounter.visibility = View.GONE
            sudokuBoardView.animate()
                .setStartDelay(0)
                .setDuration(300)
                .translationY(0f)
                .setInterpolator(DecelerateInterpolator(1.5f))
                .alpha(1f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        resetBoardState()
                    }
                })
        }
    }

    /**
     * The timer fades in parallel, while the controls fade out, then the board moves into the
     * post-game layout, and only after that does onEnd run.
     */
    private fun animateBoardOut(onEnd: () -> Unit) {
        canGoBack = false
        if (showTimeCounter) {
            fadeOutTimer(null)
        }
        hideGameControlsAnimated(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animateBoardTransition(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        onEnd()
                    }
                })
            }
        })
    }

    /**
     * Example: a transition duration of 300 gives a 75 ms fade.
     */
    private fun fadeOutTimer(onEnd: AnimatorListenerAdapter?) {
        timeCounter.alpha = 1f
        timeCounter.animate()
            .alpha(0f)
            .setDuration(getTransitionDuration().div(4).toLong())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onEnd?.onAnimationEnd(animation)
                }
            })
    }

    /**
     * Restores back navigation and narrows the board lines. After any ad before the leaderboard,
     * the custom or standard finish flow runs.
     */
    private fun showGameResult() {
        canGoBack = true
        timeCounter.visibility = View.VISIBLE
        sudokuBoardView.setGameEndNarrowLines(true)
        showAdBeforeLeaderboard {
            val current = puzzle
            if (current is CustomPuzzleState) {
                finishCustomPuzzle(current)
            } else {
                finishPuzzle(current)
            }
        }
    }

    /**
     * setListener(null) drops any listener left on the timer's animator by earlier animations, so
     * it does not fire again.
     */
    private fun fadeInTimer() {
        timeCounter.animate()
            .setDuration(getTransitionDuration().toLong())
            .alpha(1f)
            .setListener(null)
    }

    /**
     * Leaving the screen during play saves an unfinished game. A completed board is never
     * saved as unfinished.
     */
    override fun onBackPressed() {
        // Presses during the board-out animation are ignored.
        if (!canGoBack) return
        val gameState = getCurrentGame()
        if (gameState != null && !gameState.isCompleted()) {
            saveProgress()
        }
        super.onBackPressed()
    }

    /**
     * Loads a fresh copy of the puzzle only when board animation is on, which matches the branch
     * in startGame, so the state is loaded exactly once.
     */
    private fun resetBoardState() {
        // The puzzle read here is the one setPuzzle stored before startGame.
        val puzzleState = puzzle
        if (animateBoard) {
            loadBoardState(puzzleState.sudoku.deepCopy())
        }
        showGameControlsAnimated(null)
        setDurationAndStart(getPuzzleTime(puzzleState))
        // The game is stored as it starts, so a game won without leaving has its unfinished row
        // (assists, validation) for recordTime; that save is no pause and logs none.
        savingAtStart = true
        saveProgress()
        savingAtStart = false
        fadeInTimer()
    }

    /**
     * 0 when no unfinished record exists for the difficulty.
     */
    private fun getSavedDuration(puzzle: PuzzleState): Long {
        val difficulty = puzzle.sudoku.difficulty
        val unfinishedSudoku =
            UnfinishedSudokuStorage.getUnfinishedSudoku(getActivity(), difficulty)

        return if (unfinishedSudoku != null) {
            unfinishedSudoku.duration
        } else {
            0
        }
    }

    /**
     * puzzle is replaced before the fade-out. startGame then starts the new puzzle when the
     * post-game controls finish hiding.
     */
    private fun setPuzzle(puzzle: PuzzleState) {
        // Both fades use the transition duration. The board also disables game end when its fade
        // finishes.
        this.puzzle = puzzle
        timeCounter.animate()
            .setStartDelay(0)
            .setDuration(getTransitionDuration().toLong())
            .alpha(0f)
            .setListener(null)
        sudokuBoardView.animate()
            .setStartDelay(0)
            .setDuration(getTransitionDuration().toLong())
            .alpha(0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    sudokuBoardView.setIsGameEndEnabled(false)
                }
            })
        hidePostGameControlsAnimated(::startGame)
    }

    /**
     * Every database access in this class goes through this call.
     */
    private fun getDatabase(): AppDatabase = AppDatabase.get(getActivity())

    /**
     * The post-game interstitial: the first type of the remote priorities that has an ad loaded.
     */
    private fun getPostGameAdType(): AdType? =
        RemoteAdConfig.getPostGameInterstitialPriorities(getRemoteConfig()).adTypes.firstOrNull(::hasAdOfType)

    /**
     * True when the ad controller reports an ad of that type ready.
     */
    private fun hasAdOfType(type: AdType): Boolean = adController.isReady(type)

    /** Requests an ad of the type, so one is ready when it is wanted. */
    private fun loadAd(type: AdType) = adController.loadAd(type) {}

    /**
     * context labels where the ad is shown, onShown runs when it appears, and onRewardEarned runs
     * when a reward is granted.
     */
    private fun showAdThen(
        type: AdType,
        callback: () -> Unit,
        context: String? = null,
        onShown: (() -> Unit)? = null,
        onRewardEarned: (() -> Unit)? = null
    ) = adController.showAd(type, callback, context, onShown, onRewardEarned)

    /**
     * A single-button message prompt with an icon and text.
     */
    private fun showMessagePrompt(buttonLabel: String, icon: Int, text: String) = showPrompt(
        SimplePromptView(promptContainer, SimplePromptArgs(buttonLabel, null, null, icon, null, text, null, null, true), getTheme())
    )

    /**
     * Wraps the game state to play.
     */
    open class PuzzleState(val sudoku: GameState)

    /**
     * Its game state is the one held in the custom record.
     */
    class CustomPuzzleState(val customSudoku: CustomSudoku) : PuzzleState(customSudoku.gameState)

    companion object {
        private val TAG = SudokuScreen::class.java.simpleName
    }
}
