/*
 * Screen for adjusting the board's size and position over a sample Sudoku. onStarted measures the
 * limits, minimum sizes from dimension resources and full sizes from the root wrapper. After 300
 * ms it opens a prompt preloaded with the stored preferences, turned into 0–1 fractions. Slider
 * moves preview the change by applying ConstraintSets directly to the live layout. onApply turns
 * the fractions back into pixels and biases, stores them in LayoutPreferences, and a finished
 * prompt returns to the previous screen 150 ms later. The game hooks do next to nothing, because
 * this board is only for preview.
 */
package app.game;

import android.os.Handler;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import app.store.ScreenArgs;
import app.util.DurationUnitsKt;

import app.sudoku.solver.Difficulty;

import ee.britebex.android.dustlandsudoku.R;

import app.sudoku.state.GameState;

import app.sudoku.prompt.LayoutSettingsPrompt;
import app.sudoku.prompt.LayoutSettingsPromptArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import settings.LayoutPreferences;

import storage.SampleSudoku;

import app.theme.Theme;

public final class LayoutSettingsScreen extends SudokuScreen implements LayoutSettingsPrompt.SettingsListener {
    public static final Companion Companion = new Companion(null);

    private static final String TAG = LayoutSettingsScreen.class.getSimpleName();

    private final int layoutId;
    /**
     * Pixel limits set by measureBoard: the minimums come from resources and the full sizes from
     * the root wrapper's measured size. They are 0 until measureBoard runs.
     */
    private int minWidth;
    private int fullWidth;
    private int minHeight;
    private int fullHeight;

    public LayoutSettingsScreen(ScreenArgs args, Theme theme) {
        super(args, SampleSudoku.load(args.getContext()), theme);
        Intrinsics.checkNotNullParameter(args, "args");
        Intrinsics.checkNotNullParameter(theme, "theme");
        this.layoutId = R.layout.sudoku_layout_settings;
    }

    private static final void measureBoardAgain(LayoutSettingsScreen screen) {
        screen.measureBoard();
    }

    private static final void showLayoutSettingsPrompt(LayoutSettingsScreen screen) {
        // The prompt reads every fraction and flag at the moment it is built, so the measurements
        // must already be in place.
        screen.showPrompt(new LayoutSettingsPrompt(screen.getPromptContainer(), new LayoutSettingsPromptArgs(screen, screen.widthFraction(), screen.heightFraction(), screen.verticalPosition(), screen.horizontalPosition(), screen.isWidthExpandable(), screen.isHeightExpandable(), screen.isPositionAllowed(), screen.isHorizontalPositionAllowed()), screen.getTheme()));
    }

    private final int defaultBoardWidth() {
        return getActivity().getResources().getDimensionPixelSize(R.dimen.default_sudoku_width);
    }

    /**
     * Linear map from a 0–1 fraction to pixels, truncated toward zero. With min 400, full 1000 and
     * fraction 0.5 it gives 400 + 300 = 700.
     */
    private final int interpolateHeight(float fraction) {
        return this.minHeight + ((int) (((float) (this.fullHeight - this.minHeight)) * fraction));
    }

    /**
     * Inverse of interpolateHeight; with no stored height it uses minHeight, giving 0. When
     * fullHeight equals minHeight the divisor is 0, and the float division yields NaN or infinity
     * instead of throwing; isHeightExpandable is false in that case.
     */
    private final float heightFraction() {
        Integer height = LayoutPreferences.getBoardHeight(getActivity());
        if (height == null) {
            height = Integer.valueOf(this.minHeight);
        }
        return ((float) (height.intValue() - this.minHeight)) / ((float) (this.fullHeight - this.minHeight));
    }

    private final float horizontalPosition() {
        Float horizontalBias = LayoutPreferences.getHorizontalBias(getActivity());
        // Without a stored bias the board is centred at 0.5.
        return horizontalBias != null ? horizontalBias.floatValue() : 0.5f;
    }

    /**
     * The stored vertical bias is flipped for the slider: 0.2 becomes 0.8. onApply and
     * onPositionChanged flip it back.
     */
    private final float verticalPosition() {
        Float verticalBias = LayoutPreferences.getVerticalBias(getActivity());
        return 1.0f - (verticalBias != null ? verticalBias.floatValue() : 0.5f);
    }

    /**
     * With no stored width it falls back to default_sudoku_width, not minWidth. Example: min 300,
     * full 900 and default 600 give (600-300)/(900-300) = 0.5. Equal min and full widths make the
     * divisor 0, as in heightFraction.
     */
    private final float widthFraction() {
        Integer boardWidth = LayoutPreferences.getBoardWidth(getActivity());
        if (boardWidth == null) {
            boardWidth = Integer.valueOf(defaultBoardWidth());
        }
        return ((float) (boardWidth.intValue() - this.minWidth)) / ((float) (this.fullWidth - this.minWidth));
    }

    private final float invert(float fraction) {
        return 1.0f - fraction;
    }

    private final int interpolateWidth(float fraction) {
        return this.minWidth + ((int) (((float) (this.fullWidth - this.minWidth)) * fraction));
    }

    private final boolean isHeightExpandable() {
        return this.fullHeight > this.minHeight;
    }

    /**
     * Horizontal placement is offered only when there is spare width to move within.
     */
    private final boolean isHorizontalPositionAllowed() {
        return isWidthExpandable();
    }

    /**
     * When neither size can grow, positioning is allowed only if the full width is no more than
     * the root wrapper's height.
     */
    private final boolean isPositionAllowed() {
        if (isWidthExpandable() || isHeightExpandable()) {
            return true;
        }
        return this.fullWidth <= getRootWrapper().getHeight();
    }

    private final boolean isWidthExpandable() {
        return this.fullWidth > this.minWidth;
    }

    private static final void closeScreen(LayoutSettingsScreen screen) {
        screen.navigateBack();
    }

    /**
     * Reads the root wrapper's laid-out size, which is 0 before the first layout pass.
     */
    private final void measureBoard() {
        this.minWidth = getActivity().getResources().getDimensionPixelSize(R.dimen.min_sudoku_width);
        this.minHeight = getActivity().getResources().getDimensionPixelSize(R.dimen.min_sudoku_height);
        View rootWrapper = getRootWrapper();
        this.fullWidth = rootWrapper.getWidth();
        this.fullHeight = rootWrapper.getHeight();
    }

    @Override
    public void onApply(float width, float height, float position, float horizontalBias) {
        // Fractions become pixel sizes. The vertical slider value is flipped back to a bias, while
        // horizontal bias is stored as it comes.
        LayoutPreferences.setBoardWidth(getActivity(), interpolateWidth(width));
        LayoutPreferences.setBoardHeight(getActivity(), interpolateHeight(height));
        LayoutPreferences.setVerticalBias(getActivity(), invert(position));
        LayoutPreferences.setHorizontalBias(getActivity(), horizontalBias);
    }

    @Override
    public int getLayoutResId() {
        return this.layoutId;
    }

    @Override
    public void onPromptFinished() {
        // A 150 ms pause runs before navigateBack. The no-argument Handler posts to the looper of
        // the calling thread.
        new Handler().postDelayed(() -> closeScreen(this), 150);
    }

    @Override
    public void onStarted() {
        super.onStarted();
        // The board is measured now and again on a post 1 ms later, so the limits are refreshed
        // once pending layout has run. The prompt opens at 300 ms and reads the refreshed values.
        new Handler().postDelayed(() -> measureBoardAgain(this), 1);
        measureBoard();
        new Handler().postDelayed(() -> showLayoutSettingsPrompt(this), 300);
    }

    @Override
    public void onHeightChanged(float fraction) {
        // Preview only: it changes the live layout without saving. Values are saved only in
        // onApply.
        int height = interpolateHeight(fraction);
        ConstraintSet constraints = new ConstraintSet();
        // Cloned from and applied to the root wrapper, because the height belongs to
        // root_constraint_layout, its child.
        constraints.clone(getRootWrapper());
        constraints.constrainHeight(R.id.root_constraint_layout, height);
        constraints.applyTo(getRootWrapper());
    }

    @Override
    public void onHorizontalPositionChanged(float horizontalBias) {
        // Unlike vertical position, horizontal bias is applied as given, matching how onApply
        // stores it.
        ConstraintSet constraints = new ConstraintSet();
        constraints.clone(getRootWrapper());
        constraints.setHorizontalBias(R.id.root_constraint_layout, horizontalBias);
        constraints.applyTo(getRootWrapper());
    }

    @Override
    public void onPositionChanged(float verticalBias) {
        ConstraintSet constraints = new ConstraintSet();
        constraints.clone(getRootConstraintLayout());
        // Flipped the same way as the stored value, so the preview matches what onApply
        // saves.
        constraints.setVerticalBias(R.id.sudoku_board_view, invert(verticalBias));
        constraints.applyTo(getRootConstraintLayout());
    }

    @Override
    public void onWidthChanged(float fraction) {
        // Preview only, like onHeightChanged: the width is applied to the live layout and saved
        // only in onApply.
        int width = interpolateWidth(fraction);
        ConstraintSet constraints = new ConstraintSet();
        constraints.clone(getRootWrapper());
        constraints.constrainWidth(R.id.root_constraint_layout, width);
        constraints.applyTo(getRootWrapper());
    }

    @Override
    protected void onNewGameStarted(Difficulty difficulty, boolean showInterstitial) {
        // No-op for this screen apart from the non-null check; nothing about starting or resuming
        // a game applies to the sample board.
        Intrinsics.checkNotNullParameter(difficulty, "difficulty");
    }

    @Override
    protected void onGameResumed(Difficulty difficulty) {
        Intrinsics.checkNotNullParameter(difficulty, "difficulty");
    }

    @Override
    protected void saveProgress() {
    }

    @Override
    protected void setDurationAndStart(long duration) {
        // The timer gets secondsToMillis(150) as its duration and is started.
        long millis = DurationUnitsKt.secondsToMillis(150);
        getTimeCounter().setDuration(millis);
        getTimeCounter().start();
    }

    @Override
    protected void loadBoardState(GameState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // Hands the sample state straight to the board controller.
        getBoardController().loadState(state);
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
