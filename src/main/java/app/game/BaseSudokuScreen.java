/*
 * Base screen for Sudoku boards, which binds the layout's views and runs the enter animation.
 * prepareContent finds the views, routes digit and board events to overridable hooks, applies
 * stored layout preferences, and registers the board and digit views for theming.
 * applyLayoutSettings saves a snapshot of the root constraints. Each animateIn restores that
 * snapshot before it hides the board and digits, slides the board in, and fades in the digits.
 * Subclasses must implement onCellSelected and onEnterComplete, and onEnterComplete receives the
 * callback that reports the animation's end.
 */
package app.game;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import app.store.ScreenArgs;
import app.util.ViewUtilsKt;
import app.util.ViewAnimations;

import ee.britebex.android.dustlandsudoku.R;
import ee.britebex.android.dustlandsudoku.view.digitselection.DigitSelectionView;
import ee.britebex.android.dustlandsudoku.view.sudokuboard.SudokuBoardView;
import ee.britebex.android.view.button.ThemeableButton;
import ee.britebex.android.view.edittext.EditText;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.sudoku.state.Cell;
import app.sudoku.state.GameState;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.store.AdScreen;

import settings.LayoutPreferences;

import app.theme.Theme;


public abstract class BaseSudokuScreen extends AdScreen {
    public static final Companion Companion = new Companion(null);

    private static final String TAG = BaseSudokuScreen.class.getSimpleName();

    private View controlsContainer;
    /**
     * This and the other view fields below are set in bindViews; their getters throw until then.
     */
    protected FrameLayout gameView;
    /**
     * Snapshot of the root layout's constraints, taken at the end of applyLayoutSettings.
     * prepareAnimation reapplies it, so each enter animation starts from the preference-adjusted
     * layout.
     */
    private ConstraintSet constraintSet = new ConstraintSet();
    protected ConstraintLayout rootConstraintLayout;
    protected DigitSelectionView digitSelectionView;
    protected SudokuBoardView sudokuBoardView;
    protected ConstraintLayout uiBoundsWrapper;

    public BaseSudokuScreen(ScreenArgs args, Theme theme) {
        super(args, theme);
        Intrinsics.checkNotNullParameter(args, "args");
        Intrinsics.checkNotNullParameter(theme, "theme");
    }

    /**
     * Registering these two views lets theme changes reach them; it relies on bindViews having set
     * them.
     */
    private final void registerThemables() {
        addThemables(getSudokuBoardView(), getDigitSelectionView());
    }

    /**
     * Called through a lambda when onEnterComplete invokes its callback. The listener gets null
     * because no Animation object exists here, and a null listener is skipped.
     */
    private static final Unit reportEnterAnimationEnd(Animation.AnimationListener animationListener) {
        if (animationListener != null) {
            animationListener.onAnimationEnd(null);
        }
        return Unit.INSTANCE;
    }

    /**
     * The order matters: the start is reported, then the views are reset to their hidden starting
     * state, and only then does the motion begin.
     */
    private static final Unit startEnterAnimation(Animation.AnimationListener animationListener, BaseSudokuScreen screen) {
        if (animationListener != null) {
            animationListener.onAnimationStart(null);
        }
        screen.prepareAnimation();
        screen.animateContentIn(() -> reportEnterAnimationEnd(animationListener));
        return Unit.INSTANCE;
    }

    /**
     * The board moves back to translationY 0 and fades to full opacity over 500 ms, easing out
     * with a deceleration factor of 1.5.
     */
    private final void animateBoardPosition() {
        getSudokuBoardView().animate().setDuration(500).translationY(0.0f).setInterpolator(new DecelerateInterpolator(1.5f)).alpha(1.0f).start();
    }

    /**
     * Timeline from the call: the board starts at 0 ms, the digits begin fading at 150 ms, and
     * onEnterComplete runs at 300 ms, which is before the board's 500 ms slide ends.
     */
    private final void animateContentIn(Function0 callback) {
        animateBoardPosition();
        ViewUtilsKt.runDelayed(150, () -> fadeInDigits(this));
        ViewUtilsKt.runDelayed(300, () -> finishEnterAnimation(this, callback));
    }

    private static final Unit fadeInDigits(BaseSudokuScreen screen) {
        ViewAnimations.fadeIn(screen.getDigitSelectionView(), 500, null);
        return Unit.INSTANCE;
    }

    private static final Unit finishEnterAnimation(BaseSudokuScreen screen, Function0 callback) {
        screen.onEnterComplete(callback);
        return Unit.INSTANCE;
    }

    /**
     * Each view is cast to the type it must have in the layout. A lookup that gives null fails the
     * setter's not-null check, except for controlsContainer, which is assigned directly.
     */
    private final void bindViews() {
        setGameView((FrameLayout) findRootViewById(R.id.game_view));
        setUiBoundsWrapper((ConstraintLayout) findRootViewById(R.id.ui_bounds));
        setRootConstraintLayout((ConstraintLayout) findRootViewById(R.id.root_constraint_layout));
        this.controlsContainer = findRootViewById(R.id.sudoku_controls_container);
        setSudokuBoardView((SudokuBoardView) findRootViewById(R.id.sudoku_board_view));
        setDigitSelectionView((DigitSelectionView) findRootViewById(R.id.digit_selection_view));
    }

    /**
     * Reapplying the saved constraints first undoes layout changes made since applyLayoutSettings.
     * The board and digits then start transparent. The board is offset by
     * sudoku_board_animation_translation, which animateBoardPosition returns to 0. The root is
     * made visible and opaque so that only its children appear to animate.
     */
    private final void prepareAnimation() {
        this.constraintSet.applyTo(getRootConstraintLayout());
        SudokuBoardView boardView = getSudokuBoardView();
        boardView.setAlpha(0.0f);
        boardView.setVisibility(View.VISIBLE);
        boardView.setTranslationY(getRootResources().getDimension(R.dimen.sudoku_board_animation_translation));
        boardView.setGameEndNarrowLines(false);
        View digitsView = getDigitSelectionView();
        digitsView.setAlpha(0.0f);
        digitsView.setVisibility(View.VISIBLE);
        View rootView = super.getRootView();
        rootView.setVisibility(View.VISIBLE);
        rootView.setAlpha(1.0f);
    }

    /**
     * A stored preference that is null leaves the layout's own constraint as it is.
     */
    private final void applyLayoutSettings() {
        Integer boardWidth = LayoutPreferences.getBoardWidth(getActivity());
        Integer boardHeight = LayoutPreferences.getBoardHeight(getActivity());
        Float verticalBias = LayoutPreferences.getVerticalBias(getActivity());
        Float horizontalBias = LayoutPreferences.getHorizontalBias(getActivity());
        // Width, height and horizontal bias constrain root_constraint_layout inside the UI bounds
        // wrapper, so this set is cloned from and applied to that wrapper.
        ConstraintSet constraints = new ConstraintSet();
        constraints.clone(getUiBoundsWrapper());
        if (boardWidth != null) {
            constraints.constrainWidth(R.id.root_constraint_layout, boardWidth.intValue());
        }
        if (boardHeight != null) {
            constraints.constrainHeight(R.id.root_constraint_layout, boardHeight.intValue());
        }
        if (horizontalBias != null) {
            constraints.setHorizontalBias(R.id.root_constraint_layout, horizontalBias.floatValue());
        }
        constraints.applyTo(getUiBoundsWrapper());
        // Vertical bias places the board inside the root layout, a different parent, so it needs a
        // second ConstraintSet cloned from that layout.
        ConstraintSet boardConstraints = new ConstraintSet();
        boardConstraints.clone(getRootConstraintLayout());
        if (verticalBias != null) {
            boardConstraints.setVerticalBias(R.id.sudoku_board_view, verticalBias.floatValue());
        }
        boardConstraints.applyTo(getRootConstraintLayout());
        // The snapshot must come after both applyTo calls so that prepareAnimation restores the
        // adjusted layout; taken earlier, it would undo the stored preferences at every enter
        // animation.
        this.constraintSet.clone(getRootConstraintLayout());
    }

    /**
     * This handler and the ones after it forward board events to the overridable hooks. Their
     * boolean result is whatever the hook returns and goes back to the board view.
     */
    private static final boolean onCellSelectedHandler(BaseSudokuScreen screen, int index, Cell cell) {
        return screen.onCellSelected(index, cell);
    }

    private static final boolean onCellLongPressedHandler(BaseSudokuScreen screen, int index) {
        return screen.onCellLongPressed(index);
    }

    private static final boolean onCellDoubleTappedHandler(BaseSudokuScreen screen, int index, Cell cell) {
        return screen.onCellDoubleTapped(index, cell);
    }

    private static final void onStateChangedHandler(BaseSudokuScreen screen, GameState state) {
        // A null state from the board throws here, before onSudokuChanged runs.
        Intrinsics.checkNotNull(state);
        screen.onSudokuChanged(state);
    }

    private final void setupBoardListeners() {
        SudokuBoardView boardView = getSudokuBoardView();
        // The board gets an empty state and has game-end handling switched off before any listener
        // is attached.
        boardView.setState(GameState.createEmpty(null));
        boardView.setIsGameEndEnabled(false);
        boardView.setOnCellSelectedListener((index, cell) -> onCellSelectedHandler(this, index, cell));
        boardView.setOnCellLongPressedListener(index -> onCellLongPressedHandler(this, index));
        boardView.setOnCellDoubleTappedListener((index, cell) -> onCellDoubleTappedHandler(this, index, cell));
        boardView.setOnStateChangedListener(state -> onStateChangedHandler(this, state));
    }

    /**
     * Listeners are attached before the layout preferences are applied, and the whole setup
     * expects bindViews to have run.
     */
    private final void setupListeners() {
        getDigitSelectionView().setOnDigitSelectedListener(digit -> onDigitSelectedHandler(this, digit));
        setupBoardListeners();
        applyLayoutSettings();
    }

    private static final void onDigitSelectedHandler(BaseSudokuScreen screen, int digit) {
        screen.onDigitSelected(digit);
    }

    /**
     * Required hook for a tap on a cell, given its index and Cell. The result is returned to the
     * board's listener.
     */
    protected abstract boolean onCellSelected(int index, Cell cell);

    /**
     * Default for double-tap and long-press is false; subclasses override to handle them.
     */
    protected boolean onCellDoubleTapped(int index, Cell cell) {
        return false;
    }

    protected boolean onCellLongPressed(int index) {
        return false;
    }

    protected void onDigitSelected(int digit) {
    }

    /**
     * The callback must be invoked for the animation listener's onAnimationEnd to be reported.
     */
    protected abstract void onEnterComplete(Function0 callback);

    protected final void setDigitSelectionView(DigitSelectionView digitsView) {
        Intrinsics.checkNotNullParameter(digitsView, "<set-?>");
        this.digitSelectionView = digitsView;
    }

    protected final void setGameView(FrameLayout frameLayout) {
        Intrinsics.checkNotNullParameter(frameLayout, "<set-?>");
        this.gameView = frameLayout;
    }

    protected final void setRootConstraintLayout(ConstraintLayout constraintLayout) {
        Intrinsics.checkNotNullParameter(constraintLayout, "<set-?>");
        this.rootConstraintLayout = constraintLayout;
    }

    protected final void setSudokuBoardView(SudokuBoardView boardView) {
        Intrinsics.checkNotNullParameter(boardView, "<set-?>");
        this.sudokuBoardView = boardView;
    }

    protected final void setUiBoundsWrapper(ConstraintLayout constraintLayout) {
        Intrinsics.checkNotNullParameter(constraintLayout, "<set-?>");
        this.uiBoundsWrapper = constraintLayout;
    }

    protected void applyTheme() {
        // Only the root layout's background follows the theme here; the board and digit views are
        // themed through registerThemables.
        getRootConstraintLayout().setBackgroundColor(getTheme().getBackgroundColor());
    }

    @Override
    protected void prepareContent() {
        // bindViews must come first, because setupListeners and registerThemables read the bound views.
        bindViews();
        setupListeners();
        registerThemables();
    }

    /**
     * The done button is enabled only while the name field holds a name that is not blank.
     */
    protected final void bindDoneAction(EditText nameView, ThemeableButton doneButton) {
        // Sets the starting state from the current text: "   " disables the button and "ab"
        // enables it.
        doneButton.setEnabled(!nameView.getText().toString().trim().isEmpty());
        nameView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Rechecked after every edit, so typing or deleting characters toggles the button
                // at once.
                doneButton.setEnabled(!text.toString().trim().isEmpty());
            }
        });
    }

    /**
     * Default only enforces non-null; subclasses override to react to board changes.
     */
    protected void onSudokuChanged(GameState sudoku) {
        Intrinsics.checkNotNullParameter(sudoku, "sudoku");
    }

    /**
     * This getter and the ones below act as lateinit accessors: before the setter runs they throw
     * UninitializedPropertyAccessException, and the trailing return null is never reached.
     */
    protected final DigitSelectionView getDigitSelectionView() {
        DigitSelectionView digitsView = this.digitSelectionView;
        if (digitsView != null) {
            return digitsView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("digitSelectionView");
        return null;
    }

    protected final FrameLayout getGameView() {
        FrameLayout frameLayout = this.gameView;
        if (frameLayout != null) {
            return frameLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("gameView");
        return null;
    }

    protected final ConstraintLayout getRootConstraintLayout() {
        ConstraintLayout constraintLayout = this.rootConstraintLayout;
        if (constraintLayout != null) {
            return constraintLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rootConstraintLayout");
        return null;
    }

    protected final SudokuBoardView getSudokuBoardView() {
        SudokuBoardView boardView = this.sudokuBoardView;
        if (boardView != null) {
            return boardView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sudokuBoardView");
        return null;
    }

    protected final ConstraintLayout getUiBoundsWrapper() {
        ConstraintLayout constraintLayout = this.uiBoundsWrapper;
        if (constraintLayout != null) {
            return constraintLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("uiBoundsWrapper");
        return null;
    }

    @Override
    public void animateIn(Animation.AnimationListener animationListener, int duration) {
        // The enter sequence starts after a 10 ms delay; its timing comes from animateContentIn
        // and the fixed delays there.
        ViewUtilsKt.runDelayed(10, () -> startEnterAnimation(animationListener, this));
    }

    /**
     * Holds no members; it only gives the class a static Companion instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
