/*
 * Stores unfinished games through the content resolver, matching rows by their difficulty string,
 * and keeps one last-paused custom game id in private shared preferences. save reads back any
 * stored game for the difficulty, then updates it if one exists and inserts a new row otherwise.
 * Games whose difficulty is NONE are never saved. An insert stamps time_started and writes all
 * four flags. An update stamps time_paused and writes only true flags and a non-negative duration.
 * pause re-saves the stored game with validation switched on.
 */
package app.unfinished;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import app.sudoku.solver.Difficulty;

import kotlin.jvm.internal.Intrinsics;

public abstract class UnfinishedSudokuStorage {
        /**
         * Removes every row whose difficulty column equals the enum's string.
         */
        public static final void delete(Context context, Difficulty difficulty) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(difficulty, "difficulty");
            context.getContentResolver().delete(UnfinishedSudokuContract.CONTENT_URI, "difficulty = ?", new String[]{difficulty.toString()});
        }

        /**
         * Presence is tested by loading and parsing the whole row, so a stored row whose state
         * fails to parse counts as absent.
         */
        private static final boolean hasUnfinishedSudoku(Context context, Difficulty difficulty) {
            return getUnfinishedSudoku(context, difficulty) != null;
        }

        public static final Long getLastPausedCustomSudokuId(Context $this$lastPausedCustomSudokuIdId) {
            Intrinsics.checkNotNullParameter($this$lastPausedCustomSudokuIdId, "<this>");
            // The default of -1 is returned when the key is missing. Any negative value then maps
            // to null; for example, -1 gives null and 7 gives 7.
            long l = UnfinishedSudokuStorage.getPreferences($this$lastPausedCustomSudokuIdId).getLong("last_paused_custom_sudoku_id", -1L);
            return l < 0 ? null : Long.valueOf(l);
        }

        private static final SharedPreferences getPreferences(Context context) {
            // Mode 0 is Context.MODE_PRIVATE, so only this app can read the preferences file.
            SharedPreferences preferences = context.getSharedPreferences("unfinished_sudoku_data", 0);
            Intrinsics.checkNotNullExpressionValue(preferences, "getSharedPreferences(...)");
            return preferences;
        }

        private static final void insertUnfinished(Context context, UnfinishedSudoku unfinishedSudoku) {
            String currentSudokuString = unfinishedSudoku.getSudoku().toString();
            Intrinsics.checkNotNullExpressionValue(currentSudokuString, "toString(...)");
            String difficulty = unfinishedSudoku.getDifficulty().toString();
            long duration = unfinishedSudoku.getDuration();
            ContentValues values = new ContentValues();
            values.put("difficulty", difficulty);
            values.put("sudoku_state", currentSudokuString);
            // The row's start time is the moment of insertion, not the object's timeStarted.
            // time_paused is not written on insert.
            values.put("time_started", Long.valueOf(System.currentTimeMillis()));
            // An unknown duration is stored as 0. For example, -1 becomes 0, while 90000 is kept.
            if (duration < 0) {
                duration = 0;
            }
            values.put("duration", Long.valueOf(duration));
            values.put("digit_highlight", Boolean.valueOf(unfinishedSudoku.isDigitHighlight()));
            values.put("automatic_pencil_removal", Boolean.valueOf(unfinishedSudoku.isAutomaticPencilRemoval()));
            values.put("remaining_digit_count", Boolean.valueOf(unfinishedSudoku.isRemainingDigitCount()));
            values.put("validation", Boolean.valueOf(unfinishedSudoku.isValidation()));
            context.getContentResolver().insert(UnfinishedSudokuContract.CONTENT_URI, values);
        }

        public static final UnfinishedSudoku getUnfinishedSudoku(Context context, Difficulty difficulty) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(difficulty, "difficulty");
            // A null projection asks for all columns, and only rows with the given difficulty are
            // returned.
            Cursor query = context.getContentResolver().query(UnfinishedSudokuContract.CONTENT_URI, null, "difficulty = ?", new String[]{difficulty.toString()}, null);
            // The resolver can return a null cursor; that case and an empty result both mean no
            // saved game.
            if (query == null) {
                return null;
            }
            if (!query.moveToFirst()) {
                query.close();
                return null;
            }
            // Only the first matching row is read, and fromCursor closes the cursor itself.
            return UnfinishedSudoku.FACTORY.fromCursor(query);
        }

        public static final void save(Context context, UnfinishedSudoku unfinishedSudoku) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(unfinishedSudoku, "unfinishedSudoku");
            // Games with difficulty NONE are dropped without any write.
            if (unfinishedSudoku.getDifficulty() == Difficulty.NONE) {
                return;
            }
            if (hasUnfinishedSudoku(context, unfinishedSudoku.getDifficulty())) {
                update(context, unfinishedSudoku);
            } else {
                insertUnfinished(context, unfinishedSudoku);
            }
        }

        public static final void setLastPausedCustomSudokuId(Context $this$lastPausedCustomSudokuIdId, Long lastPausedCustomSudokuIdId) {
            Intrinsics.checkNotNullParameter($this$lastPausedCustomSudokuIdId, "<this>");
            SharedPreferences.Editor lastPausedCustomSudokuId = getPreferences($this$lastPausedCustomSudokuIdId).edit();
            // Passing null removes the key, so the getter then falls back to -1 and returns null.
            // apply() saves in the background.
            if (lastPausedCustomSudokuIdId == null) {
                lastPausedCustomSudokuId.remove("last_paused_custom_sudoku_id");
            } else {
                lastPausedCustomSudokuId.putLong("last_paused_custom_sudoku_id", lastPausedCustomSudokuIdId.longValue());
            }
            lastPausedCustomSudokuId.apply();
        }

        public static final void pause(Context context, Difficulty difficulty) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(difficulty, "difficulty");
            UnfinishedSudoku unfinishedSudoku = getUnfinishedSudoku(context, difficulty);
            if (unfinishedSudoku != null) {
                // Setting validation to true makes update write that column, because update skips
                // false flags. update also stamps time_paused with the current time.
                unfinishedSudoku.setValidation(true);
                update(context, unfinishedSudoku);
            }
        }

        // Flags are only written when set, and the duration only when known.
        private static final void update(Context context, UnfinishedSudoku unfinishedSudoku) {
            String currentSudokuString = unfinishedSudoku.getSudoku().toString();
            Intrinsics.checkNotNullExpressionValue(currentSudokuString, "toString(...)");
            String difficulty = unfinishedSudoku.getDifficulty().toString();
            long duration = unfinishedSudoku.getDuration();
            ContentValues values = new ContentValues();
            values.put("difficulty", difficulty);
            values.put("sudoku_state", currentSudokuString);
            // Each update records the current time as the pause time, whether or not the game was
            // paused.
            values.put("time_paused", Long.valueOf(System.currentTimeMillis()));
            // False flags are left out of the values, so an update can switch a stored flag on but
            // never switch it off.
            if (unfinishedSudoku.isDigitHighlight()) {
                values.put("digit_highlight", Boolean.valueOf(unfinishedSudoku.isDigitHighlight()));
            }
            if (unfinishedSudoku.isAutomaticPencilRemoval()) {
                values.put("automatic_pencil_removal", Boolean.valueOf(unfinishedSudoku.isAutomaticPencilRemoval()));
            }
            if (unfinishedSudoku.isRemainingDigitCount()) {
                values.put("remaining_digit_count", Boolean.valueOf(unfinishedSudoku.isRemainingDigitCount()));
            }
            if (unfinishedSudoku.isValidation()) {
                values.put("validation", Boolean.valueOf(unfinishedSudoku.isValidation()));
            }
            // A negative duration is left out, so the stored duration stays as it was.
            if (duration >= 0) {
                values.put("duration", Long.valueOf(duration));
            }
            // Every row whose difficulty matches is updated with the same values.
            context.getContentResolver().update(UnfinishedSudokuContract.CONTENT_URI, values, "difficulty = ?", new String[]{difficulty});
        }
    }
