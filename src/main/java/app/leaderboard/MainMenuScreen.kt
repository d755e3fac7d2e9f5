/*
 * Drives the sudoku main menu: it inflates a splash layout, and on the first animateIn it moves
 * that layout into the menu arrangement held in a ConstraintSet loaded from the main_menu layout,
 * after a timer or an interstitial; on later entries it applies that arrangement at once. The
 * saved selector index, read back through PuzzleFactory, decides whether the regular group (start,
 * resume) or the custom group (create, resume custom, library) is shown. The resume buttons follow
 * whether a saved game exists. One ready text ad, the one with the highest show count, is bound to
 * the ad view, slid in after a delay and faded out on close or click. Shared flags record what is
 * on screen so repeated calls skip animations, and resume visibility is also written into
 * menuConstraints so that applyTo keeps it.
 */
package app.leaderboard

import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.Fade
import android.transition.Transition
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.util.isCustomSudokusNew
import app.util.markCustomSelected
import app.store.AdScreen
import app.sudoku.solver.Difficulty
import app.util.DifficultyKind
import app.util.TextAd
import app.util.PuzzleFactory
import storage.PuzzleStore
import app.store.ScreenArgs
import app.util.SelectorPreferences
import app.util.SudokuGenerator
import app.theme.Theme
import app.util.applyInsetsPadding
import app.util.ViewUtilsKt.dpToPx
import app.util.fadeIn
import app.util.fadeOut
import startup.LaunchTracker.launchTime
import app.util.ViewUtilsKt.runDelayed
import ee.britebex.android.dustlandsudoku.data.AppDatabase
import app.game.SudokuEditScreen
import app.game.SudokuScreen
import app.sudoku.prompt.ConfirmNewGamePrompt
import ads.AdBreaks
import app.ads.model.AdType
import app.analytics.AnalyticsEvents
import app.analytics.GameLocation
import app.config.RemoteAdConfig
import ee.britebex.android.dustlandsudoku.data.custom.CustomSudoku
import app.unfinished.UnfinishedSudokuStorage
import ee.britebex.android.dustlandsudoku.R
import ee.britebex.android.dustlandsudoku.view.logo.LogoView
import ee.britebex.android.view.adview.TextAdView
import ee.britebex.android.view.button.ThemeableButton
import ee.britebex.android.view.swipeselector.SwipeSelectorView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Main menu with a difficulty selector. Selecting the custom difficulty swaps the
 * regular button group for the custom sudoku button group.
 */
class MainMenuScreen(
    private var firstLaunch: Boolean,
    args: ScreenArgs,
    theme: Theme
) : AdScreen(args, theme) {

    companion object {
        private val TAG = MainMenuScreen::class.java.simpleName
    }

    /**
     * The screen inflates the splash layout; the menu arrangement is laid over it by applying
     * menuConstraints in showMainMenu or animateMenuTransition.
     */
    override val layoutResId = R.layout.splash_screen

    // Root
    private lateinit var rootContainer: View
    /**
     * Target of the ConstraintSet changes; baseConstraints is cloned from it before any menu
     * constraints are applied.
     */
    private lateinit var mainMenuContainer: ConstraintLayout

    // Common views
    private lateinit var logoView: LogoView
    private lateinit var difficultySelector: SwipeSelectorView

    // Default menu views
    private lateinit var mainButtonContainer: LinearLayout
    private lateinit var mainResumeButton: ThemeableButton
    private lateinit var mainStartGameButton: ThemeableButton

    // Custom menu views
    private lateinit var customButtonContainer: LinearLayout
    private lateinit var createNewCustomSudokuButton: ThemeableButton
    /**
     * Visible only when the last paused custom sudoku loads and has progress, otherwise GONE; see
     * updateCustomResume.
     */
    private lateinit var customResumeButton: ThemeableButton
    private lateinit var libraryButton: ThemeableButton

    // Shared views
    private lateinit var settingsButton: ThemeableButton
    private lateinit var shopButton: ThemeableButton
    private lateinit var leaderboardButton: ThemeableButton
    private lateinit var infoButton: ThemeableButton
    /**
     * Appears through animateAdIn and ends as GONE after fadeOutAd.
     */
    private lateinit var adView: TextAdView

    // Ad state
    private var currentAd: TextAd? = null

    // State
    private var longPressCount = 0
    private var debugTapCount = 0
    /**
     * Set by the first logo long press and never cleared, so the tap counter only runs after that.
     */
    private var debugUnlocked = false
    /**
     * The intended state of the main resume button; showResumeButton and hideResumeButton compare
     * against it to skip repeated animations, and onStartGame asks for confirmation while it is
     * true.
     */
    private var resumeVisible = false
    /**
     * True while the custom group is the one meant to be on screen; the show methods use it to
     * choose between a crossfade and a plain refresh.
     */
    private var customVisible = false
    /**
     * Once set, later showAdThenTransition calls return at once, so the timer and the interstitial
     * callback can't both run the menu transition; nothing here resets it.
     */
    private var transitioning = false

    private val baseConstraints = ConstraintSet()
    /**
     * Target arrangement loaded from the main_menu layout; resume and ad visibility are written
     * into it so that applyTo keeps the latest state instead of the layout's defaults.
     */
    private val menuConstraints = ConstraintSet()

    // --- View setup ---

    override fun prepareContent() {
        // The order matters: attachListeners calls updateMainButtons, which writes to the resume
        // button and menuConstraints, and findViews sets both up.
        findViews()
        attachListeners()
        registerThemables()
    }

    override fun onContentLoaded() {
        super.onContentLoaded()
        // Pads the root by the insets from edgeInsets once the content is in place.
        rootContainer.applyInsetsPadding(edgeInsets())
    }

    private fun findViews() {
        rootContainer = findViewById(R.id.main_menu_view)
        mainMenuContainer = findViewById(R.id.main_menu_container) as ConstraintLayout
        // baseConstraints records the splash arrangement as it was inflated; menuConstraints comes
        // from a separate layout and is the destination of the menu transition.
        baseConstraints.clone(mainMenuContainer)
        menuConstraints.clone(activity, R.layout.main_menu)

        logoView = findViewById(R.id.logo_view) as LogoView
        difficultySelector = findViewById(R.id.difficulty_selector) as SwipeSelectorView
        mainButtonContainer = findViewById(R.id.main_button_container) as LinearLayout
        mainResumeButton = findViewById(R.id.main_resume_game_button) as ThemeableButton
        mainStartGameButton = findViewById(R.id.main_start_game_button) as ThemeableButton
        customButtonContainer = findViewById(R.id.custom_button_container) as LinearLayout
        createNewCustomSudokuButton = findViewById(R.id.create_new_button) as ThemeableButton
        customResumeButton = findViewById(R.id.custom_resume_button) as ThemeableButton
        libraryButton = findViewById(R.id.library_button) as ThemeableButton
        settingsButton = findViewById(R.id.settings_button) as ThemeableButton
        shopButton = findViewById(R.id.shop_button) as ThemeableButton
        leaderboardButton = findViewById(R.id.leaderboard_button) as ThemeableButton
        infoButton = findViewById(R.id.info_button) as ThemeableButton
        adView = findViewById(R.id.ad_view) as TextAdView
    }

    private fun attachListeners() {
        logoView.setOnClickListener { onLogoTapCounted() }
        logoView.setOnLongClickListener { onDebugUnlock() }
        mainResumeButton.setOnClickListener { onResumeGame() }
        // Sets the resume button and its constraint without animation before the first show.
        updateMainButtons(false)
        mainStartGameButton.setOnClickListener { onStartGame() }
        setupDifficultySelector()
        settingsButton.setOnClickListener { openSettings() }
        shopButton.setOnClickListener { onShopRequested() }
        leaderboardButton.setOnClickListener { navigateTo(LeaderboardScreen(args, theme), true) }

        infoButton.setOnClickListener { openInfo() }
        // onInfoLongPressed returns false, so long presses here are left unconsumed.
        infoButton.setOnLongClickListener { onInfoLongPressed() }

        createNewCustomSudokuButton.setOnClickListener { openCustomSudokuCreator() }
        customResumeButton.setOnClickListener { launchResumeCustom() }
        libraryButton.setOnClickListener { openLibrary() }
    }

    private fun registerThemables() {
        addThemables(
            logoView,
            difficultySelector,
            mainStartGameButton,
            mainResumeButton,
            createNewCustomSudokuButton,
            customResumeButton,
            libraryButton,
            settingsButton,
            shopButton,
            leaderboardButton,
            infoButton,
            adView
        )
    }

    // --- Ad list ---

    private fun buildAds(): List<TextAd> = listOf(
        TextAd(
            activity.getString(R.string.remove_ads_text_ad),
            activity.getString(R.string.remove_ads_text_ad_text),
            onAction = { openShop() },
            hidden = { billingService.isPurchased("remove_ads") },
            shownCount = RemoteAdConfig.getTextAdRemoveAdsCount(remoteConfig),
            activity = activity,
            preference = "sudoku_ad_data"
        ),
        TextAd(
            activity.getString(R.string.minesweeper_text_ad),
            activity.getString(R.string.minesweeper_text_ad_text),
            onAction = { openMinesweeperStore() },
            shownCount = RemoteAdConfig.getTextAdMinesweeperCount(remoteConfig),
            activity = activity,
            preference = "sudoku_ad_data"
        ),
        TextAd(
            activity.getString(R.string.solitaire_text_ad),
            activity.getString(R.string.solitaire_text_ad_text),
            onAction = { openSolitaireStore() },
            shownCount = RemoteAdConfig.getTextAdSolitaireCount(remoteConfig),
            activity = activity,
            preference = "sudoku_ad_data"
        ),
        TextAd(
            activity.getString(R.string.amoled_themes_text_ad),
            activity.getString(R.string.amoled_themes_text_ad_text),
            onAction = { openShop() },
            hidden = { billingService.isPurchased("amoled_themes") },
            shownCount = RemoteAdConfig.getTextAdAmoledThemesCount(remoteConfig),
            activity = activity,
            preference = "sudoku_ad_data"
        ),
        TextAd(
            "custom_sudokus",
            getStringById(R.string.custom_sudokus),
            onAction = ::selectCustomDifficulty,
            hidden = { !isCustomSudokusNew(activity) },
            shownCount = RemoteAdConfig.getTextAdCustomSudokusCount(remoteConfig),
            activity = activity,
            preference = "sudoku_ad_data"
        )
    )

    /**
     * Rebuilds the whole ad list on every call, so every hidden lambda and readiness check is
     * evaluated fresh; all five ads share the sudoku_ad_data preference, and the custom sudokus ad
     * runs selectCustomDifficulty as its action.
     */
    private fun getReadyAds(): List<TextAd> =
        buildAds().filter { it.isReady() }

    private fun pickBestAd(): TextAd? {
        var best: TextAd? = null
        for (ad in getReadyAds()) {
            // Keeps the ready ad with the highest shownCount; the strict comparison keeps the
            // earlier ad on a tie, so with counts 2, 5, 5 the first 5 wins. With no ready ad the
            // result is null.
            if (best == null || best.shownCount() < ad.shownCount()) best = ad
        }
        return best
    }

    private fun bindAd(ad: TextAd) {
        // currentAd is the ad that scheduleAdShow and resetAdLayout act on later.
        currentAd = ad
        adView.text = ad.text()
        // Closing logs first, so the event carries the show count from before dismissal, then
        // marks the ad dismissed and fades it out at once.
        adView.onCloseClicked = {
            logAdClosed(ad)
            ad.setDismissed(true)
            fadeOutAd()
        }
        // A click also runs the ad's action (a shop screen, a store page or the custom difficulty)
        // and fades the ad only after 500 ms.
        adView.onAdClicked = {
            logAdClicked(ad)
            ad.setDismissed(true)
            ad.action.invoke()
            runDelayed(500) { fadeOutAd() }
        }
    }

    // --- Animation ---

    override fun animateIn(listener: Animation.AnimationListener?, duration: Int) {
        // Resume visibility is refreshed on every entry, since a game may have been saved or
        // finished while another screen was shown.
        updateMainButtons(false)

        val ad = pickBestAd()
        if (ad != null) {
            bindAd(ad)
            // A dismissed ad gets its visible state written into menuConstraints instead of a
            // delayed slide-in.
            if (ad.isDismissed()) resetAdLayout()
        }

        if (firstLaunch) {
            // Cleared right away, so only the first animateIn of this instance takes the
            // splash-to-menu path.
            firstLaunch = false
            // The end callback is delivered once the menu transition has finished
            super.animateIn(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    listener?.onAnimationStart(animation)
                }

                override fun onAnimationEnd(animation: Animation?) {}

                override fun onAnimationRepeat(animation: Animation?) {
                    listener?.onAnimationRepeat(animation)
                }
            }, duration)
            // Starts the wait that leads to showAdThenTransition while super's animation is still
            // running.
            showAdBeforeTransition(ad, listener)
        } else {
            if (ad != null && !ad.isDismissed()) {
                // On later entries the ad slides in 300 ms after the menu appears, and the menu
                // constraints are applied without a transition.
                scheduleAdShow(300)
            }
            showMainMenu()
            super.animateIn(listener, duration)
        }
    }

    // --- Ad transitions ---

    private fun showAdBeforeTransition(
        ad: TextAd?,
        listener: Animation.AnimationListener?
    ) {
        // With an interstitial allowed, two paths race: a timer of the remote ad-break length and
        // the ad controller's completion callback. Whichever reaches showAdThenTransition first
        // wins, and the transitioning flag drops the other. If the config selects no ad type, only
        // the timer remains.
        if (isInterstitialAvailable()) {
            runDelayed(RemoteAdConfig.getAdBreakMillis(remoteConfig)) { showAdThenTransition(ad, listener) }
            RemoteAdConfig.getResumeGameAdType(remoteConfig).value.selected?.let {
                adController.showAd(it, { showAdThenTransition(ad, listener) }, null, null, null)
            }
        } else {
            // Without an interstitial the menu moves in after a fixed 200 ms.
            runDelayed(200) { showAdThenTransition(ad, listener) }
        }
    }

    // Interstitials are only offered within five minutes of the launch time
    private fun isInterstitialAvailable(): Boolean {
        val launchedAt = launchTime(activity)
        if (System.currentTimeMillis() > launchedAt + 300_000L) {
            return false
        }
        // Entitled users also get no interstitial, and neither does anyone while an ad break for
        // LONG_INTERSTITIAL at the remote frequency is still running.
        if (billingService.isEntitled()) {
            return false
        }
        val frequency = RemoteAdConfig.getAdFrequency(remoteConfig)
        if (!AdBreaks.isBreakOver(activity, AdType.LONG_INTERSTITIAL, frequency)) {
            return false
        }
        return true
    }

    private fun showAdThenTransition(
        ad: TextAd?,
        listener: Animation.AnimationListener?
    ) {
        if (transitioning) return
        transitioning = true
        if (ad != null && !ad.isDismissed()) {
            // The ad starts sliding in 450 ms from now, after the 400 ms bounds change but while
            // the fade (200 ms delay plus 400 ms) is still running.
            scheduleAdShow(450)
        }
        animateMenuTransition {
            // null is passed because no Animation object drives this end.
            listener?.onAnimationEnd(null)
        }
    }

    private fun resetAdLayout() {
        val ad = currentAd ?: return
        // Writes a fully visible, unshifted ad view into menuConstraints so the next applyTo shows
        // it in place without the slide-in, and counts one showing.
        ad.markShown()
        menuConstraints.setVisibility(R.id.ad_view, View.VISIBLE)
        menuConstraints.setAlpha(R.id.ad_view, 1f)
        menuConstraints.setTranslationY(R.id.ad_view, 0f)
    }

    private fun animateAdIn() {
        adView.visibility = View.VISIBLE
        adView.alpha = 0f
        // Starts 15 dp below its place and transparent, then rises into place while fading in.
        adView.translationY = dpToPx(15f, activity)
        adView.animate()
            .alpha(1f)
            .translationY(0f)
            .setInterpolator(DecelerateInterpolator())
            .start()
    }

    private fun scheduleAdShow(delay: Long) {
        // Uses the ad bound at scheduling time; markShown runs when the slide-in begins, not when
        // it is scheduled.
        val ad = currentAd ?: return
        runDelayed(delay) {
            ad.markShown()
            animateAdIn()
        }
    }

    private fun fadeOutAd() {
        // Forces a visible, opaque start so the fade always runs from full opacity; GONE at the
        // end takes the view out of layout.
        adView.visibility = View.VISIBLE
        adView.alpha = 1f
        adView.animate()
            .alpha(0f)
            .translationY(dpToPx(15f, activity))
            .setInterpolator(DecelerateInterpolator())
            .withEndAction { adView.visibility = View.GONE }
            .start()
    }

    private fun showMainMenu() {
        // Marks the transition as done so a pending showAdThenTransition can't replay it.
        transitioning = true
        menuConstraints.applyTo(mainMenuContainer)
        // After the constraints are applied, the button groups are set directly, without
        // animation.
        showMenuFor(PuzzleFactory.getDifficulty(activity), animate = false)
    }

    // --- Menu transitions ---

    private fun animateMenuTransition(onTransitionComplete: () -> Unit) {
        val set = TransitionSet()
        set.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {}

            override fun onTransitionEnd(transition: Transition) {
                onTransitionComplete()
            }

            override fun onTransitionCancel(transition: Transition) {}

            override fun onTransitionPause(transition: Transition) {}

            override fun onTransitionResume(transition: Transition) {}
        })
        val bounds: Transition = ChangeBounds()
        // Both children run together in the set; the fade waits 200 ms, so the whole transition
        // spans 600 ms and onTransitionEnd fires after both.
        bounds.setDuration(400)
        bounds.setInterpolator(AccelerateDecelerateInterpolator())
        set.addTransition(bounds)
        val fade: Transition = Fade()
        fade.setDuration(400)
        fade.setStartDelay(200)
        set.addTransition(fade)
        // beginDelayedTransition must come before applyTo so the constraint change is captured and
        // animated.
        TransitionManager.beginDelayedTransition(mainMenuContainer, set)
        menuConstraints.applyTo(mainMenuContainer)
        showMenuFor(PuzzleFactory.getDifficulty(activity), animate = false)
    }

    private fun showMenuFor(difficulty: Difficulty, animate: Boolean) {
        when (difficulty) {
            // Only CUSTOM gets the custom group; every other difficulty shows the regular buttons.
            Difficulty.CUSTOM -> showCustomMenu(animate)
            else -> showMainButtons(animate)
        }
    }

    // --- Menu visibility ---

    private fun showMainButtons(animate: Boolean) {
        // The regular group is already current: a call without animation re-asserts container
        // visibility (for example after applyTo), and the resume button is updated with the
        // requested animation.
        if (!customVisible) {
            if (!animate) {
                showButtonContainer(custom = false)
            }
            updateMainButtons(animate)
            return
        }
        customVisible = false
        // The resume state is set without animation because the regular group is still hidden when
        // it changes.
        updateMainButtons(false)
        if (animate) {
            // Crossfade: the regular group fades in only after the custom group has faded out.
            customButtonContainer.fadeOut { mainButtonContainer.fadeIn() }
        } else {
            showButtonContainer(custom = false)
        }
    }

    private fun showCustomMenu(animate: Boolean) {
        // The custom resume button is refreshed on every call, including when the group is already
        // shown.
        updateCustomResume()
        if (customVisible) {
            if (!animate) {
                showButtonContainer(custom = true)
            }
            return
        }
        customVisible = true
        if (animate) {
            mainButtonContainer.fadeOut { customButtonContainer.fadeIn() }
        } else {
            showButtonContainer(custom = true)
        }
    }

    private fun showButtonContainer(custom: Boolean) {
        val shown: View
        val hidden: View
        if (custom) {
            shown = customButtonContainer
            hidden = mainButtonContainer
        } else {
            shown = mainButtonContainer
            hidden = customButtonContainer
        }
        // INVISIBLE rather than GONE keeps the hidden group's space, so switching groups doesn't
        // move the other views.
        hidden.visibility = View.INVISIBLE
        hidden.alpha = 0f
        shown.visibility = View.VISIBLE
        shown.alpha = 1f
    }

    private fun updateResumeVisibility(visible: Boolean) {
        if (visible) showResumeButton() else hideResumeButton()
    }

    private fun setResumeVisible(visible: Boolean) {
        val v = if (visible) View.VISIBLE else View.INVISIBLE
        val a = if (visible) 1f else 0f
        resumeVisible = visible
        mainResumeButton.visibility = v
        mainResumeButton.alpha = a
        // Also written into menuConstraints so that a later applyTo keeps this state.
        menuConstraints.setVisibility(R.id.main_resume_game_button, v)
        menuConstraints.setAlpha(R.id.main_resume_game_button, a)
    }

    private fun updateMainButtons(animate: Boolean) {
        val difficulty = PuzzleFactory.getDifficulty(activity)
        // The resume button depends only on whether a saved game exists for the current
        // difficulty.
        val visible = UnfinishedSudokuStorage.getUnfinishedSudoku(activity, difficulty) != null
        if (animate) {
            updateResumeVisibility(visible)
        } else {
            setResumeVisible(visible)
        }
    }

    private fun showResumeButton() {
        // Already shown: only make sure it is visible, without replaying the slide.
        if (resumeVisible) {
            mainResumeButton.visibility = View.VISIBLE
            return
        }
        resumeVisible = true
        mainResumeButton.clearAnimation()
        // Starts a third of its height above its place, for example at -40 px for a 120 px button,
        // and slides down while fading in.
        mainResumeButton.translationY = -mainResumeButton.height / 3f
        mainResumeButton.alpha = 0f
        mainResumeButton.visibility = View.VISIBLE
        mainResumeButton.animate()
            .setInterpolator(DecelerateInterpolator())
            .alpha(1f)
            .translationY(0f)
            .start()
    }

    private fun hideResumeButton() {
        if (!resumeVisible) {
            mainResumeButton.visibility = View.INVISIBLE
            return
        }
        resumeVisible = false
        mainResumeButton.clearAnimation()
        mainResumeButton.translationY = 0f
        mainResumeButton.alpha = 1f
        val button = mainResumeButton
        // Fades out linearly from full opacity and becomes INVISIBLE only when the fade ends.
        mainResumeButton.animate()
            .setInterpolator(LinearInterpolator())
            .alpha(0f)
            .withEndAction { button.visibility = View.INVISIBLE }
            .start()
    }

    // --- Difficulty selector ---

    private fun setupDifficultySelector() {
        // The stored index restores the last chosen position; the listener is attached before
        // setSelection.
        val index = SelectorPreferences.getSelection(R.string.selector_difficulty, activity)
        difficultySelector.setOnSelectionChanged(::onDifficultySelected)
        // Six labels; their positions are the indices that onDifficultySelected stores.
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
        difficultySelector.setSelection(index)
    }

    private fun selectCustomDifficulty() {
        val index = PuzzleFactory.difficulties().indexOf(Difficulty.CUSTOM)
        // indexOf returns -1 if CUSTOM is not in the list, and then the selector is left alone.
        if (index >= 0) {
            difficultySelector.animateToSelection(index)
        }
    }

    private fun onDifficultySelected(index: Int) {
        // The index is stored before the difficulty is read back through PuzzleFactory, which is
        // how every other method here reads it.
        SelectorPreferences.setSelection(R.string.selector_difficulty, index, activity)
        val difficulty = PuzzleFactory.getDifficulty(activity)
        if (difficulty == Difficulty.CUSTOM) {
            markCustomSelected(activity)
        }
        // The group switch runs on the UI thread with animation.
        runOnUi { showMenuFor(difficulty, animate = true) }
    }

    // --- Start game ---

    private fun onStartGame() {
        // While a saved game is offered, the player must confirm, and a confirmed new game always
        // requests an ad; otherwise the remote flag decides.
        if (resumeVisible) {
            showPrompt(
                ConfirmNewGamePrompt(
                    { startNewGame(true) },
                    null,
                    promptContainer,
                    theme
                )
            )
            return
        }
        startNewGame(RemoteAdConfig.isNewGameAdEnabled(remoteConfig))
    }

    private fun startNewGame(showAd: Boolean) {
        // When showAd is false a null ad type is passed, which opens the game directly.
        startSavedOrNew(if (showAd) adType() else null)
    }

    private fun startSavedOrNew(adType: AdType?) {
        val difficulty = PuzzleFactory.getDifficulty(activity)
        // Only regular difficulties start here; for other kinds the call does nothing.
        if (difficulty.kind != DifficultyKind.REGULAR) return

        // Read before the save is deleted, for the analytics event.
        val hasUnfinished = UnfinishedSudokuStorage.getUnfinishedSudoku(activity, difficulty) != null

        val sudoku = PuzzleStore.getPuzzle(difficulty, activity)
        // A null puzzle means none is prepared for this difficulty yet; the player gets a toast
        // and the event is logged instead of a game opening, and the saved game stays.
        if (sudoku != null) {
            UnfinishedSudokuStorage.delete(activity, difficulty)
            // Starting a regular game also clears the last paused custom sudoku id, so the custom
            // resume button is hidden on its next check.
            UnfinishedSudokuStorage.setLastPausedCustomSudokuId(activity, null)
            startGame(SudokuScreen.PuzzleState(sudoku), hasUnfinished, adType)
            return
        }
        AnalyticsEvents.logSudokuNotReady(analytics, difficulty)
        toast("Sudoku not ready yet.", true)
    }

    private fun onResumeGame() {
        val difficulty = PuzzleFactory.getDifficulty(activity)
        if (difficulty.kind == DifficultyKind.REGULAR) {
            // With no saved game the tap does nothing.
            UnfinishedSudokuStorage.getUnfinishedSudoku(activity, difficulty)?.let { saved ->
                val gs = SudokuScreen.PuzzleState(saved.sudoku)
                AnalyticsEvents.logGameResumed(analytics, difficulty)
                openGameScreen(gs, resumeAdType())
            }
        }
    }

    private suspend fun resumeSavedGame() {
        // Nothing opens if no custom sudoku was paused or it no longer loads.
        loadSavedGame()?.let {
            openGameScreen(SudokuScreen.CustomPuzzleState(it), resumeAdType())
        }
    }

    private suspend fun loadSavedGame(): CustomSudoku? {
        // Null when no id was stored or the database returns nothing for it.
        val id = UnfinishedSudokuStorage.getLastPausedCustomSudokuId(activity) ?: return null
        return AppDatabase.get(activity).customSudokuDao().load(id)
    }

    // --- Custom sudoku ---

    private fun openCustomSudokuCreator() {
        openSudokuEditor()
    }

    private fun openSudokuEditor() {
        val name = PuzzleFactory.customSudokuName(activity)
        navigateTo(SudokuEditScreen(
            args,
            theme,
            SudokuEditScreen.NewPuzzle(name)
        ), true)
    }

    private fun launchResumeCustom() {
        // Runs on the main dispatcher so the game screen is opened from the UI thread.
        scope.launch(Dispatchers.Main) {
            resumeSavedGame()
        }
    }

    private fun updateCustomResume() {
        // runBlocking holds the calling thread until the database read returns.
        val sudoku = runBlocking {
            loadSavedGame()
        }
        // Shown only when the puzzle exists and has progress; otherwise it is GONE and takes no
        // space.
        if (sudoku?.hasProgress() == true) {
            customResumeButton.alpha = 1f
            customResumeButton.visibility = View.VISIBLE
        } else {
            customResumeButton.alpha = 0f
            customResumeButton.visibility = View.GONE
        }
    }

    // --- Gameplay logic ---

    private fun startRandomGame() {
        // Generates a puzzle of Difficulty.NONE on the spot without using PuzzleStore; a null
        // result only shows a toast.
        val sudoku = SudokuGenerator.generate(Difficulty.NONE) ?: run {
            toast("Unable to generate.", true)
            return
        }
        // Logged as a fresh game and opened without an ad.
        startGame(SudokuScreen.PuzzleState(sudoku), false, null)
    }

    private fun startGame(gameState: SudokuScreen.PuzzleState, wasUnfinished: Boolean, adType: AdType?) {
        // The difficulty for logging comes from the puzzle itself, not from the selector.
        val difficulty = gameState.sudoku.difficulty
        logGameStarted(difficulty, wasUnfinished)
        openGameScreen(gameState, adType)
    }

    private fun logGameStarted(difficulty: Difficulty, wasUnfinished: Boolean) {
        AnalyticsEvents.logNewGameStarted(analytics, difficulty, GameLocation.MAIN_MENU, wasUnfinished)
    }

    private fun showStoredPuzzleCounts() {
        val counts = buildStoredPuzzleCounts()
        runOnUi { Toast.makeText(activity, counts, Toast.LENGTH_SHORT).show() }
    }

    private fun openGameScreen(gameState: SudokuScreen.PuzzleState, adType: AdType?) {
        val screen = SudokuScreen(args, gameState, theme)
        // A null ad type clears the scheduled-ad flag and navigates at once; otherwise
        // navigateWithAd runs with the before_game placement and sets the flag through its
        // callback.
        when (adType) {
            null -> {
                AdBreaks.setAdScheduled(activity, false)
                navigateTo(screen, true)
            }
            else -> navigateWithAd(
                adType,
                screen,
                { AdBreaks.setAdScheduled(activity, true) },
                "before_game",
                true
            )
        }
    }

    private fun buildStoredPuzzleCounts(): String {
        return buildString {
            // Counts are listed in this fixed order, each followed by a space, for example "120 95
            // 80 0 0 ".
            for (diff in listOf(
                Difficulty.VERY_EASY, Difficulty.EASY, Difficulty.MEDIUM,
                Difficulty.HARD, Difficulty.VERY_HARD
            )) {
                val best = PuzzleStore.getStoredCount(diff, activity)
                append("$best ")
            }
        }
    }

    // --- Ad callbacks ---

    private fun logAdClicked(ad: TextAd) {
        logAnalyticsEvent(activity.getString(R.string.analytic_log_text_ad_clicked), Bundle().apply {
            // Both ad events send the ad id and its current show count.
            putString(activity.getString(R.string.analytic_param_text_ad_id), ad.id())
            putInt(activity.getString(R.string.analytic_param_text_ad_show_count), ad.shownCount())
        })
    }

    private fun logAdClosed(ad: TextAd) {
        logAnalyticsEvent(activity.getString(R.string.analytic_log_text_ad_closed), Bundle().apply {
            putString(activity.getString(R.string.analytic_param_text_ad_id), ad.id())
            putInt(activity.getString(R.string.analytic_param_text_ad_show_count), ad.shownCount())
        })
    }

    // --- Settings and other screens ---

    private fun onShopRequested() {
        openShop()
    }

    private fun openShop() {
        navigateTo(ThemeShopScreen(args, theme), true)
    }

    private fun openSettings() {
        navigateTo(SettingsScreen(args, theme), true)
    }

    private fun openInfo() {
        showAboutPrompt()
    }

    private fun onInfoLongPressed(): Boolean {
        // Returning false leaves the long press unconsumed.
        return false
    }

    private fun openLibrary() {
        navigateTo(CustomSudokuLibraryScreen(args, theme), true)
    }

    private fun openMinesweeperStore() {
        // Both store openers pass a package name from PuzzleFactory to openPlayStore.
        openPlayStore(PuzzleFactory.minesweeperPackage(activity))
    }

    private fun openSolitaireStore() {
        openPlayStore(PuzzleFactory.solitairePackage(activity))
    }

    // Once the logo has been long-pressed, every tenth tap shows the stored puzzle counts
    private fun onLogoTapCounted() {
        // The counter only increments once unlocked, because && short-circuits; it restarts at
        // zero after each tenth tap.
        if (debugUnlocked && ++debugTapCount == 10) {
            debugTapCount = 0
            showStoredPuzzleCounts()
        }
    }

    // The third long press on the logo starts a freshly generated game
    private fun onDebugUnlock(): Boolean {
        debugUnlocked = true
        // longPressCount is never reset, so only the third press matches and later ones do not.
        if (++longPressCount == 3) {
            startRandomGame()
        }
        // Returning true consumes the long press.
        return true
    }
}
