/*
 * Shows a 9x9 sudoku board for a GameState and turns touches into cell selections, double taps and
 * long presses. onMeasure sizes a square board from the padded width and, once a theme is set,
 * builds the short thin grid segments, the four thick box lines and a BoardRenderer. Each change
 * then rebuilds the list of AnimatedCell views through a CellViewBuilder fed with the active cell,
 * highlighted digit, invalid-cell flags and game-end mode; onDraw paints the grid then the cells
 * and keeps requesting frames while any cell animates. A background thread drives redraws while
 * the grid blinks.
 */
package ee.britebex.android.dustlandsudoku.view.sudokuboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;

import app.sudoku.Grid;

import app.sudoku.state.Cell;
import app.sudoku.state.GameState;
import game.LockedCell;
import game.NumberCell;
import game.PencilMarksCell;

import boardtheme.SudokuTheme;

import rendering.BoardRenderer;

import cellview.AnimatedCell;
import cellview.CellViewBuilder;

import geometry.AnimatedLine;
import geometry.Point;
import geometry.StaticLine;

import app.theme.Theme;
import app.theme.Themable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SudokuBoardView extends View implements Themable {
    private float boardWidth;
    private float boardHeight;
    private float cellSize;
    private SudokuTheme theme;
    private BoardRenderer renderer;
    /**
     * Index 0..80 of the selected cell, or null when nothing is selected.
     */
    private Integer activeCell;
    private Integer highlightableDigit;
    private GameState state;
    private List<AnimatedCell> cellViews;
    private List<AnimatedLine> thinGridLines;
    private List<StaticLine> thickGridLines;
    private CellSelectListener onCellSelectedListener;
    private CellDoubleTapListener onCellDoubleTappedListener;
    private CellLongPressListener onCellLongPressedListener;
    private StateChangeListener onStateChangedListener;
    private GestureDetector gestureDetector;
    private boolean areCircledLockedCells;
    private boolean animationsEnabled;
    private boolean gameEndNarrowLines;
    private boolean highlightingEnabled;
    /**
     * One flag per cell index 0..80; filled from getInvalidCells or reset to all false, and
     * cleared for a cell whenever it is edited.
     */
    private boolean[] invalidCells;
    private boolean blinking;
    /**
     * Time and index of the previous tap, used by handleTap to detect a double tap.
     */
    private long lastTapTime;
    private Integer lastTappedCell;

    public SudokuBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    private void startGridLineAnimations(long now) {
        for (AnimatedLine l : thinGridLines) {
            l.start(now);
        }
    }

    /**
     * Steps through i = 0, 3, 6, 9 but skips the outer two, so only the two inner vertical and two
     * inner horizontal box lines are made; the outer border is not drawn here. Example: width 270
     * puts the vertical lines at start x + 90 and + 180.
     */
    private static List<StaticLine> createBoxBorders(Point start, float width) {
        final List<StaticLine> result = new LinkedList<>();

        float offset = width / 9;

        float x = start.getX();
        for (int i = 0; i < 10; i += 3) {
            if (i != 0 && i != 9) {
                result.add(new StaticLine(x, start.getY(), x, start.getY() + width));
            }
            x += offset * 3;
        }

        float y = start.getY();
        for (int i = 0; i < 10; i += 3) {
            if (i != 0 && i != 9) {
                result.add(new StaticLine(start.getX(), y, start.getX() + width, y));
            }
            y += offset * 3;
        }

        return result;
    }

    /**
     * For each of the six inner columns and rows that are not box borders (1, 2, 4, 5, 7, 8) it
     * makes nine short segments, one per cell, giving 108 lines that share one start time. Each
     * segment is centred in its cell: width 270 gives a cell of 30, a segment of about 18.46 and
     * an inset of about 5.77.
     */
    private static List<AnimatedLine> createThinGridLines(Point start, float width) {
        final List<AnimatedLine> result = new LinkedList<>();
        final long started = SystemClock.uptimeMillis();

        final float offset = width / 9;
        final float len = (float) (offset / 1.625);

        float x = start.getX();
        for (int i = 0; i < 10; i++) {
            if (i != 0 && i != 3 && i != 6 && i != 9) {
                float y = start.getY() + ((offset - len) / 2f);

                for (int j = 0; j < 9; j++) {
                    result.add(new AnimatedLine(x, y, x, y + len, started));
                    y += offset;
                }
            }

            x += offset;
        }

        float y = start.getY();
        for (int i = 0; i < 10; i++) {
            if (i != 0 && i != 3 && i != 6 && i != 9) {
                float x1 = start.getX() + ((offset - len) / 2f);

                for (int j = 0; j < 9; j++) {
                    result.add(new AnimatedLine(x1, y, x1 + len, y, started));
                    x1 += offset;
                }
            }
            y += offset;
        }

        return result;
    }

    /**
     * Returns null until onMeasure has created a renderer, which only happens once a theme is set;
     * callers then fall back to an empty cell list.
     */
    private CellViewBuilder createCellViewBuilder(Integer cell) {
        if (renderer == null) {
            return null;
        }

        final Point start = new Point(getPaddingLeft(), getPaddingTop());
        final float cellWidth = boardWidth / 9f;

        final CellViewBuilder builder = new CellViewBuilder(
                state,
                start,
                cellWidth,
                renderer
        );

        builder.setAnimationsEnabled(animationsEnabled);
        builder.setActiveCell(activeCell);

        // With highlighting off the digit is never passed, so the builder keeps its own default.
        if (highlightingEnabled) {
            builder.setHighlightableDigit(highlightableDigit);
        }

        builder.setInvalidCells(invalidCells);

        if (cell != null) {
            builder.setChangedCell(cell);
        }

        // In game-end mode locked cells are never circled, whatever areCircledLockedCells says.
        if (gameEndNarrowLines) {
            builder.setCircledLockedCells(false);
        } else {
            builder.setCircledLockedCells(areCircledLockedCells);
        }

        return builder;
    }

    private boolean[] getInitialInvalidCells() {
        boolean[] result = new boolean[81];

        for (int i = 0; i < 81; i++) {
            result[i] = false;
        }

        return result;
    }

    /**
     * Flags every NumberCell that holds a value and is not fixed; all other cells, and every cell
     * when no state is set, are false.
     */
    private boolean[] getInvalidCells() {
        final boolean[] result = new boolean[81];

        if (state == null) {
            return getInitialInvalidCells();
        }

        for (int i = 0; i < 81; i++) {
            final Cell cell = state.getCell(i);

            if (cell instanceof NumberCell) {
                final NumberCell numberCell = (NumberCell) cell;

                if (numberCell.getValue() != null && !numberCell.isFixed()) {
                    result[i] = true;
                } else {
                    result[i] = false;
                }
            } else {
                result[i] = false;
            }
        }

        return result;
    }

    /**
     * While blinking each thin line is drawn with its animation at time now, otherwise statically;
     * the thick box lines are drawn last so they sit above the thin ones.
     */
    private void drawGrid(Canvas canvas, long now) {
        for (AnimatedLine line : thinGridLines) {
            Paint paint;
            if (gameEndNarrowLines) {
                paint = renderer.gameEndPaint;
            } else {
                paint = renderer.normalPaint;
            }

            if (blinking) {
                line.drawAnimated(canvas, now, paint);
            } else {
                line.draw(canvas, paint);

            }
        }

        for (StaticLine line : thickGridLines) {
            line.draw(canvas, renderer.thickLinePaint);
        }
    }

    /**
     * Builds against the current cellViews and the given time; cell is passed on as the changed
     * cell, and null means none.
     */
    private List<AnimatedCell> computeCellViews(Integer cell, long now) {
        final CellViewBuilder builder = createCellViewBuilder(cell);

        if (builder == null) {
            return new ArrayList<>();
        }

        return builder.build(cellViews, now);
    }

    private List<AnimatedCell> computeUnhighlightedCellViews(Integer cell, long now) {
        final CellViewBuilder builder = createCellViewBuilder(cell);

        if (builder == null) {
            return new ArrayList<>();
        }

        // This overrides whatever createCellViewBuilder set, so no digit is highlighted in this build.
        builder.setHighlightableDigit(null);
        return builder.build(cellViews, now);
    }

    /**
     * Both axes use cellSize, which matches because the board is kept square.
     */
    private int cellIndexAt(float x, float y) {
        return Grid.indexOf(rowAt(y), columnAt(x));
    }

    /**
     * Walks the cell boundaries from the left padding until x is not past one; a point exactly on
     * a boundary belongs to the cell on its left. Example: cellSize 30, padding 0, x 75 passes 30
     * and 60, stops at 90 and gives column 2.
     */
    private int columnAt(float x) {
        float minX = getPaddingLeft();
        float maxX = minX + boardWidth;
        float current = minX + cellSize;
        int col = 0;

        while (current <= maxX) {
            if (x <= current) {
                break;
            }

            col++;
            current += cellSize;
        }

        return col;
    }

    private int rowAt(float y) {
        float minY = getPaddingTop();
        float maxY = minY + boardHeight;
        float current = minY + cellSize;
        int row = 0;

        while (current <= maxY) {
            if (y <= current) {
                break;
            }

            row++;
            current += cellSize;
        }

        return row;
    }

    /**
     * With no state yet, getInvalidCells yields all false; highlighting, circled locked cells and
     * blinking start off by default.
     */
    private void init() {
        gestureDetector = new GestureDetector(getContext(), new GestureListener(this));
        boardWidth = 0;
        boardHeight = 0;
        cellSize = 0;
        theme = null;
        thinGridLines = new LinkedList<>();
        thickGridLines = new LinkedList<>();
        activeCell = null;
        state = null;
        onStateChangedListener = null;
        onCellSelectedListener = null;
        invalidCells = getInvalidCells();
        animationsEnabled = true;
        gameEndNarrowLines = false;
    }

    /**
     * Strict comparisons, so touches exactly on the board's outer edge are ignored.
     */
    private boolean isInsideBoard(float x, float y) {
        Point start = new Point(getPaddingLeft(), getPaddingTop());
        Point end = new Point(start);
        end.setX(end.getX() + boardWidth);
        end.setY(end.getY() + boardHeight);

        boolean xInRange = x > start.getX() && x < end.getX();
        boolean yInRange = y > start.getY() && y < end.getY();

        return xInRange && yInRange;
    }

    private void updateCellViews(Integer cell, long now) {
        setCellViews(computeCellViews(cell, now));
    }

    private void updateUnhighlightedCellViews(Integer cell, long now) {
        setCellViews(computeUnhighlightedCellViews(cell, now));
    }

    /**
     * The click sound plays only when the listener returns true; with no state nothing happens.
     */
    private void notifyCellSelected(Integer cell) {
        if (state != null) {
            final Cell c = state.getCell(cell);

            if (onCellSelectedListener != null) {
                if (onCellSelectedListener.onCellSelected(cell, c)) {
                    playClickSound();
                }
            }
        }
    }

    /**
     * Unlike the methods that assign cellViews directly, this path also tells the state listener,
     * passing the current state even if it is null.
     */
    private void setCellViews(List<AnimatedCell> value) {
        cellViews = value;
        postInvalidate();

        if (onStateChangedListener == null) {
            return;
        }

        onStateChangedListener.onStateChanged(state);
    }

    private void playClickSound() {
        playSoundEffect(SoundEffectConstants.CLICK);
    }

    /**
     * Resets the flags without rebuilding the cell views, so the change shows on the next rebuild.
     */
    public void resetInvalidCells() {
        invalidCells = new boolean[81];
    }

    /**
     * The new active cell is also marked as the changed cell for this build; the state listener is
     * not called.
     */
    public void setActiveCellAndDigit(Integer cell, Integer digit) {
        final long now = SystemClock.uptimeMillis();

        activeCell = cell;
        highlightableDigit = digit;

        cellViews = computeCellViews(cell, now);
        postInvalidate();
    }

    public void setCellValueAndRefresh(int index, int value) {
        final long now = SystemClock.uptimeMillis();

        setCellValue(index, value);

        // A value of 0 clears the cell, so no cell is marked as changed.
        if (value == 0) {
            updateCellViews(null, now);
        } else {
            updateCellViews(index, now);
        }
    }

    /**
     * Keys are cell indices and values candidate digits, so each cell receives at most one
     * candidate per call. Each entry goes through addCandidate, so locked cells, full pencil-mark
     * cells and digits outside 1..9 are skipped.
     */
    public void setCellWithCandidates(int index, Cell replacementCell, Map<Integer, Integer> candidates) {
        final long now = SystemClock.uptimeMillis();

        replaceCell(index, replacementCell);
        for (Map.Entry<Integer, Integer> entry : candidates.entrySet()) {
            addCandidate(entry.getKey(), entry.getValue());
        }
        updateCellViews(null, now);
    }

    /**
     * setCellValue still stores a non-zero value as highlightableDigit; only this one build is
     * made with no highlight.
     */
    public void setCellValueWithoutHighlight(int index, int value) {
        final long now = SystemClock.uptimeMillis();

        setCellValue(index, value);

        if (value == 0) {
            updateUnhighlightedCellViews(null, now);
        } else {
            updateUnhighlightedCellViews(index, now);
        }
    }

    /**
     * Changes the state only, without redrawing; state must be set. Locked cells are left alone
     * and any other cell is treated as a NumberCell.
     */
    public void setCellValue(int index, int value) {
        final Cell cell = state.getCell(index);

        if (cell instanceof LockedCell) {
            return;
        }

        NumberCell nCell = (NumberCell) cell;

        // A cell holding pencil marks is swapped for a NumberCell built from it before the value
        // is set.
        if (nCell instanceof PencilMarksCell) {
            nCell = new NumberCell(nCell);
            state.setCell(nCell, index);
        }

        if (value == 0) {
            nCell.setValue(null);
        } else {
            nCell.setValue(value);
            // The entered digit becomes the digit to highlight on the next rebuild.
            highlightableDigit = value;
        }

        invalidCells[index] = false;
    }

    /**
     * Replaces the cell in the state and clears its flag, without redrawing.
     */
    public void replaceCell(int cellIndex, Cell cell) {
        state.setCell(cell, cellIndex);
        invalidCells[cellIndex] = false;
    }

    /**
     * Digits outside 1..9 and locked cells are ignored. No redraw happens here.
     */
    public void addCandidate(int index, int candidateValue) {
        if (candidateValue < 1 || candidateValue > 9) {
            return;
        }

        final Cell cell = state.getCell(index);

        if (cell instanceof LockedCell) {
            return;
        }

        if (cell instanceof PencilMarksCell) {
            final PencilMarksCell marksCell = (PencilMarksCell) cell;
            // A full cell only accepts a digit it already has, so adding never exceeds
            // MAX_CANDIDATES.
            if (marksCell.getCandidates().size() == PencilMarksCell.MAX_CANDIDATES && !marksCell.hasCandidate(candidateValue)) {
                // There is not room for more candidates
                return;
            }

            marksCell.addCandidate(candidateValue);
        } else if (cell instanceof NumberCell) {
            final NumberCell numberCell = (NumberCell) cell;
            // A plain NumberCell becomes a PencilMarksCell built from it, which then takes the
            // candidate's place in the state.
            final PencilMarksCell marksCell = new PencilMarksCell(numberCell);
            marksCell.addCandidate(candidateValue);
            state.setCell(marksCell, index);
        }

        invalidCells[index] = false;
    }

    public void recomputeInvalidCells() {
        final long now = SystemClock.uptimeMillis();

        invalidCells = getInvalidCells();
        cellViews = computeCellViews(null, now);
        postInvalidate();
    }

    /**
     * Same checks as addCandidate. Adding marks the cell as changed for the rebuild, while
     * removing rebuilds with no changed cell.
     */
    public void toggleCandidate(int cellIndex, int candidate) {
        final long now = SystemClock.uptimeMillis();

        if (candidate < 1 || candidate > 9) {
            return;
        }

        final Cell cell = state.getCell(cellIndex);

        if (cell instanceof LockedCell) {
            return;
        }

        // Stays true for a NumberCell, since converting it to pencil marks always adds the
        // candidate.
        boolean isAdding = true;

        if (cell instanceof PencilMarksCell) {
            final PencilMarksCell marksCell = (PencilMarksCell) cell;
            if (marksCell.getCandidates().size() == PencilMarksCell.MAX_CANDIDATES && !marksCell.hasCandidate(candidate)) {
                // There is not room for more candidates
                return;
            }

            isAdding = !marksCell.hasCandidate(candidate);
            marksCell.toggleCandidate(candidate);
        } else if (cell instanceof NumberCell) {
            final NumberCell numberCell = (NumberCell) cell;
            final PencilMarksCell marksCell = new PencilMarksCell(numberCell);
            marksCell.toggleCandidate(candidate);
            state.setCell(marksCell, cellIndex);
        }

        invalidCells[cellIndex] = false;

        if (isAdding) {
            updateCellViews(cellIndex, now);
        } else {
            updateCellViews(null, now);
        }
    }

    /**
     * Indices outside the current cell view list are skipped; cellViews must already have been
     * built.
     */
    public void flashCells(Collection<Integer> cells) {
        long now = SystemClock.uptimeMillis();

        for (Integer cell : cells) {
            if (cell >= 0 && cell < cellViews.size()) {
                final AnimatedCell cellView = cellViews.get(cell);
                cellView.flash(now);
            }
        }

        postInvalidate();
    }

    public void shakeCells(Collection<Integer> cells) {
        long now = SystemClock.uptimeMillis();

        for (Integer cell : cells) {
            if (cell >= 0 && cell < cellViews.size()) {
                final AnimatedCell cellView = cellViews.get(cell);
                cellView.shake(now);
            }
        }

        postInvalidate();
    }

    /**
     * Every NumberCell loses its value, and pencil-mark cells are first swapped for plain
     * NumberCells, so all candidates go too; other cell types are left as they are.
     */
    public void clearCells() {
        final long now = SystemClock.uptimeMillis();

        for (int i = 0; i < 81; i++) {
            Cell cell = state.getCell(i);
            if (cell instanceof NumberCell) {
                NumberCell c = (NumberCell) cell;
                if (cell instanceof PencilMarksCell) {
                    c = new NumberCell(c);
                    state.setCell(c, i);
                }
                c.setValue(null);
            }
        }

        invalidCells = getInitialInvalidCells();

        updateCellViews(null, now);
    }

    public Integer getActiveCell() {
        return this.activeCell;
    }

    public Integer getHighlightableDigit() {
        return highlightableDigit;
    }

    public GameState getState() {
        return state;
    }

    public Theme getTheme() {
        return theme;
    }

    public Cell getCell(int index) {
        return state.getCell(index);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until onMeasure has made a renderer; the grid is drawn even when there
        // is no state.
        if (renderer != null) {
            long now = SystemClock.uptimeMillis();

            drawGrid(canvas, now);

            if (state == null) {
                return;
            }

            boolean allCellsAreFinished = true;

            for (AnimatedCell cell : cellViews) {
                cell.draw(canvas, now);
                if (cell.isAnimating(now)) {
                    allCellsAreFinished = false;
                }
            }

            // Cell animations keep scheduling frames until every cell reports it has finished.
            if (!allCellsAreFinished) {
                postInvalidateOnAnimation();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        long now = SystemClock.uptimeMillis();

        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);

        // The board is a square as wide as the padded width; the height spec is ignored.
        boardWidth = width - getPaddingLeft() - getPaddingRight();
        boardHeight = boardWidth;
        cellSize = boardWidth / 9;

        // Without a theme no renderer or grid lines can be made, so only the size is reported; a
        // theme set later takes effect at the next measure pass.
        if (theme == null) {
            setMeasuredDimension(
                    width,
                    getPaddingTop() + width + getPaddingBottom()
            );
            return;
        }

        final Point start = new Point(getPaddingLeft(), getPaddingTop());

        // Lines and renderer are rebuilt on every measure, which also gives the thin lines a fresh
        // animation start time.
        thinGridLines = createThinGridLines(start, boardWidth);
        thickGridLines = createBoxBorders(start, boardWidth);
        renderer = BoardRenderer.create(
                theme,
                boardWidth / 9f,
                getContext()
        );

        updateCellViews(null, now);

        setMeasuredDimension(
                width,
                getPaddingTop() + width + getPaddingBottom()
        );
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // All touch handling goes through the gesture detector, and its result is returned
        // unchanged.
        if (gestureDetector.onTouchEvent(motionEvent)) {
            return true;
        }

        return false;
    }

    /**
     * Selection and highlight are cleared before setState so the rebuild shows neither.
     */
    public void resetWithState(GameState value) {
        activeCell = null;
        highlightableDigit = null;
        setState(value);
    }

    public boolean isLocked(int index) {
        return state.getCell(index) instanceof LockedCell;
    }

    public void setActiveCell(Integer cell) {
        final long now = SystemClock.uptimeMillis();

        setActiveCellWithoutRedrawing(cell);

        cellViews = computeCellViews(cell, now);
        postInvalidate();
    }

    /**
     * Stores the cell without rebuilding the cell views; the change appears on the next rebuild.
     */
    public void setActiveCellWithoutRedrawing(Integer value) {
        this.activeCell = value;
    }

    public void setAnimationsEnabled(boolean animationsEnabled) {
        this.animationsEnabled = animationsEnabled;
    }

    public void setAreCircledLockedCells(boolean value) {
        this.areCircledLockedCells = value;
    }

    /**
     * Starting sets game-end mode, restarts every thin line's animation at now and starts a thread
     * that posts a redraw every 64 ms while blinking is true. Stopping goes through
     * setGameEndNarrowLines(false), which also clears blinking.
     */
    public void setBlinking(boolean blinking) {
        setGameEndNarrowLines(blinking);

        this.blinking = blinking;

        if (blinking) {
            long now = SystemClock.uptimeMillis();
            startGridLineAnimations(now);

            new Thread(new BlinkRunnable()).start();
        }
    }

    public void setGameEndNarrowLines(boolean value) {
        gameEndNarrowLines = value;

        postInvalidate();

        // Turning game-end mode off also clears blinking, which ends the BlinkRunnable loop.
        if (!value) {
            gameEndNarrowLines = false;
            blinking = false;
        }
    }

    public void setHighlightableDigit(Integer value) {
        final long now = SystemClock.uptimeMillis();
        setHighlightableDigitWithoutRedrawing(value);

        cellViews = computeCellViews(null, now);
        postInvalidate();
    }

    public void setHighlightableDigitWithoutRedrawing(Integer value) {
        highlightableDigit = value;
    }

    public void setHighlightingEnabled(boolean value) {
        this.highlightingEnabled = value;
    }

    /**
     * Clears selection and highlight and rebuilds at once; with the value true, locked cells are
     * drawn uncircled.
     */
    public void setIsGameEndEnabled(boolean value) {
        final long now = SystemClock.uptimeMillis();

        activeCell = null;
        highlightableDigit = null;
        gameEndNarrowLines = value;
        cellViews = computeCellViews(null, now);
        postInvalidate();
    }

    public void setOnCellDoubleTappedListener(CellDoubleTapListener listener) {
        onCellDoubleTappedListener = listener;
    }

    public void setOnCellLongPressedListener(CellLongPressListener listener) {
        onCellLongPressedListener = listener;
    }

    public void setOnCellSelectedListener(CellSelectListener listener) {
        onCellSelectedListener = listener;
    }

    public void setOnStateChangedListener(StateChangeListener listener) {
        onStateChangedListener = listener;
    }

    /**
     * Every invalid flag is reset, and the rebuild also notifies the state listener.
     */
    public void setState(GameState value) {
        final long now = SystemClock.uptimeMillis();

        state = value;
        invalidCells = getInitialInvalidCells();
        updateCellViews(null, now);
    }

    @Override
    public void setTheme(Theme value) {
        // A plain Theme is converted with SudokuTheme.Companion.fromTheme. Before the first
        // measure there is no renderer, so the theme is only kept for onMeasure to use.
        if (value instanceof SudokuTheme) {
            theme = (SudokuTheme) value;
        } else {
            theme = SudokuTheme.Companion.fromTheme(value);
        }

        if (renderer != null) {
            renderer.setTheme(theme);
        }

        invalidate();
    }

    void notifyCellDoubleTapped(Integer cell) {
        if (cell == null) {
            return;
        }

        if (onCellDoubleTappedListener != null) {
            if (state != null) {
                final Cell c = state.getCell(cell);
                if (onCellDoubleTappedListener.onCellDoubleTapped(cell, c)) {
                    playClickSound();
                }
            }
        }
    }

    /**
     * The cell index is computed only when a listener is set; a true result plays the click sound.
     */
    void notifyCellLongPress(float x, float y) {
        if (!isInsideBoard(x, y)) {
            return;
        }

        if (onCellLongPressedListener != null) {
            int cellIndex = cellIndexAt(x, y);
            if (onCellLongPressedListener.onCellLongPressed(cellIndex)) {
                playClickSound();
            }
        }

    }

    void handleTap(float x, float y) {
        if (!isInsideBoard(x, y)) {
            return;
        }

        final Integer cell = cellIndexAt(x, y);

        // A second tap on the same cell within 400 ms counts as a double tap
        if (SystemClock.uptimeMillis() - lastTapTime < 400
                && lastTappedCell.equals(cell)) {
            notifyCellDoubleTapped(cell);
        } else {
            notifyCellSelected(cell);
        }

        // Recorded after notifying, so each tap is measured against the one before it.
        lastTappedCell = cell;
        lastTapTime = SystemClock.uptimeMillis();
    }

    /**
     * Returning true makes the view play the click sound.
     */
    public interface CellDoubleTapListener {
        boolean onCellDoubleTapped(int index, Cell cell);
    }

    /**
     * Returning true makes the view play the click sound.
     */
    public interface CellLongPressListener {
        boolean onCellLongPressed(int index);
    }

    public interface StateChangeListener {
        void onStateChanged(GameState state);
    }

    /**
     * Returning true makes the view play the click sound.
     */
    public interface CellSelectListener {
        boolean onCellSelected(int index, Cell cell);
    }

    /**
     * Posts a redraw about every 64 ms for as long as blinking stays true.
     */
    private class BlinkRunnable implements Runnable {

        private void sleep(int value) {
            try {
                Thread.sleep(value);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void run() {
            while (blinking) {
                postInvalidate();
                sleep(64);
            }
        }
    }
}
