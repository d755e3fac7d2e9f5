/*
 * Holds one unfinished game: its state, start and pause times, a duration, and four on/off flags.
 * It converts to and from a database row. toContentValues writes the same column names that
 * Factory.fromCursor reads back, and the difficulty always comes from the game state. A duration
 * of -1 means unknown. The two constructors without a duration argument set it, and fromCursor
 * replaces it with the stored value.
 */
package app.unfinished;

import android.content.ContentValues;
import android.database.Cursor;

import app.sudoku.solver.Difficulty;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.sudoku.state.GameState;

import java.security.InvalidParameterException;

public final class UnfinishedSudoku {
    public static final Factory FACTORY = new Factory(null);

    private boolean automaticPencilRemoval;

    private boolean digitHighlight;

    /**
     * A value of -1 means no duration is known. Storage code treats any negative value as unknown.
     */
    private long duration;

    private boolean remainingDigitCount;

    private GameState sudoku;

    /**
     * No setter exists, so only the constructor taking both times sets timePaused and timeStarted;
     * otherwise both stay 0.
     */
    private long timePaused;

    private long timeStarted;

    private boolean validation;

    public UnfinishedSudoku(GameState sudoku) {
        Intrinsics.checkNotNullParameter(sudoku, "sudoku");
        this.sudoku = sudoku;
        this.duration = -1L;
    }

    /**
     * Every column is written exactly as held, including a duration of -1 and false flags. The
     * flags go in as Boolean objects, and fromCursor reads them back as integers above zero.
     */
    public final ContentValues toContentValues() {
        ContentValues values;
        GameState state;
        values = new ContentValues();
        state = this.sudoku;
        // The difficulty column lets rows be matched by difficulty. fromCursor does not read it
        // back; it gets the difficulty from the parsed state instead.
        values.put("difficulty", getDifficulty().toString());
        values.put("sudoku_state", state.toString());
        values.put("time_started", Long.valueOf(this.timeStarted));
        values.put("time_paused", Long.valueOf(this.timePaused));
        values.put("duration", Long.valueOf(this.duration));
        values.put("digit_highlight", Boolean.valueOf(this.digitHighlight));
        values.put("remaining_digit_count", Boolean.valueOf(this.remainingDigitCount));
        values.put("automatic_pencil_removal", Boolean.valueOf(this.automaticPencilRemoval));
        values.put("validation", Boolean.valueOf(this.validation));

        return values;
    }

    /**
     * Delegates to the game state, and throws NullPointerException if that state reports no
     * difficulty.
     */
    public final Difficulty getDifficulty() {
        Difficulty difficulty = this.sudoku.getDifficulty();
        Intrinsics.checkNotNullExpressionValue(difficulty, "getDifficulty(...)");

        return difficulty;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final GameState getSudoku() {
        return this.sudoku;
    }

    public final boolean isAutomaticPencilRemoval() {
        return this.automaticPencilRemoval;
    }

    public final boolean isDigitHighlight() {
        return this.digitHighlight;
    }

    public final boolean isRemainingDigitCount() {
        return this.remainingDigitCount;
    }

    public final boolean isValidation() {
        return this.validation;
    }

    public final void setAutomaticPencilRemoval(boolean automaticPencilRemoval) {
        this.automaticPencilRemoval = automaticPencilRemoval;
    }

    public final void setDigitHighlight(boolean digitHighlight) {
        this.digitHighlight = digitHighlight;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final void setRemainingDigitCount(boolean remainingDigitCount) {
        this.remainingDigitCount = remainingDigitCount;
    }

    public final void setValidation(boolean validation) {
        this.validation = validation;
    }

    public UnfinishedSudoku(GameState sudoku, long timeStarted, long timePaused) {
        Intrinsics.checkNotNullParameter(sudoku, "sudoku");
        this.sudoku = sudoku;
        this.timeStarted = timeStarted;
        this.timePaused = timePaused;
        this.duration = -1L;
    }

    /**
     * This constructor leaves timeStarted and timePaused at 0 and keeps the duration as passed,
     * including any negative value.
     */
    public UnfinishedSudoku(GameState sudoku, long duration) {
        Intrinsics.checkNotNullParameter(sudoku, "sudoku");
        this.sudoku = sudoku;
        this.duration = duration;
    }

    public static final class Factory {

        /**
         * The marker is ignored; FACTORY is built by passing null here.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        // Reads the first row and closes the cursor; returns null if the stored state can't be parsed.
        public final UnfinishedSudoku fromCursor(Cursor cursor) {
            Intrinsics.checkNotNullParameter(cursor, "cursor");
            // Column indexes are looked up by name, so the cursor must carry all eight columns and
            // be on a row before this method is called.
            int sudokuIndex = cursor.getColumnIndex("sudoku_state");
            int timeStartedIndex = cursor.getColumnIndex("time_started");
            int timePausedIndex = cursor.getColumnIndex("time_paused");
            int durationIndex = cursor.getColumnIndex("duration");
            int digitHighlightIndex = cursor.getColumnIndex("digit_highlight");
            int automaticPencilRemovalIndex = cursor.getColumnIndex("automatic_pencil_removal");
            int remainingDigitCountIndex = cursor.getColumnIndex("remaining_digit_count");
            int validationIndex = cursor.getColumnIndex("validation");
            String sudokuState = cursor.getString(sudokuIndex);
            long timeStarted = cursor.getLong(timeStartedIndex);
            long timePaused = cursor.getLong(timePausedIndex);
            long duration = cursor.getLong(durationIndex);
            // A stored flag is true for any value above zero. For example, 1 gives true and 0
            // gives false.
            boolean digitHighlight = cursor.getInt(digitHighlightIndex) > 0;
            boolean automaticPencilRemoval = cursor.getInt(automaticPencilRemovalIndex) > 0;
            boolean remainingDigitCount = cursor.getInt(remainingDigitCountIndex) > 0;
            boolean validation = cursor.getInt(validationIndex) > 0;
            // The cursor is closed before parsing, so it is already released when parsing fails.
            cursor.close();

            try {
                GameState sudoku = GameState.fromString(sudokuState);
                // A null parse result throws NullPointerException here. Only
                // InvalidParameterException is turned into a null return below.
                Intrinsics.checkNotNull(sudoku);
                // This constructor resets the duration to -1, so the stored duration has to be set
                // afterwards.
                UnfinishedSudoku result = new UnfinishedSudoku(sudoku, timeStarted, timePaused);
                result.setDuration(duration);
                result.setDigitHighlight(digitHighlight);
                result.setAutomaticPencilRemoval(automaticPencilRemoval);
                result.setRemainingDigitCount(remainingDigitCount);
                result.setValidation(validation);
                return result;
            } catch (InvalidParameterException unused) {
                return null;
            }
        }

        private Factory() {
        }
    }
}
