/*
 * Static access to the sudoku_times table through AppDatabase's writable database. record inserts
 * a row and returns its id. load selects rows with the difficulty and exactly the four given
 * flags, ordered by elapsed and then by date. delete removes one row by id.
 */
package times;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import ee.britebex.android.dustlandsudoku.data.AppDatabase;

/**
 * The leaderboard times, in the sudoku_times table.
 */
public abstract class SudokuTimesRepository {

    private static final String TABLE = "sudoku_times";

    private static SQLiteDatabase getDatabase(Context context) {
        return AppDatabase.get(context).getWritableDatabase();
    }

    /**
     * Selection arguments are strings, so each flag is passed as "1" or "0".
     */
    private static String flag(boolean value) {
        return value ? "1" : "0";
    }

    /**
     * Stores the time and returns its row id.
     */
    public static int record(SudokuTime time, Context context) {
        ContentValues values = new ContentValues();
        values.put("difficulty", time.getDifficulty().toString());
        values.put("date", time.getDate());
        values.put("elapsed", time.getElapsed());
        values.put("digit_highlight", time.isDigitHighlight());
        values.put("remaining_digit_count", time.isRemainingDigitCount());
        values.put("automatic_pencil_removal", time.isAutomaticPencilRemoval());
        values.put("validation", time.isValidation());
        // insert returns the row id as a long, or -1 if the insert fails; it is narrowed to int
        // here.
        return (int) getDatabase(context).insert(TABLE, null, values);
    }

    /**
     * The times of the difficulty played with exactly these assists, fastest first.
     */
    public static List<SudokuTime> load(SudokuTimeArgs args, Context context) {
        List<SudokuTime> times = new ArrayList<>();
        // Ties on elapsed go to the earlier date.
        try (Cursor cursor = getDatabase(context).query(TABLE,
                new String[]{"_id", "date", "elapsed"},
                "difficulty = ? AND digit_highlight = ? AND remaining_digit_count = ? "
                        + "AND automatic_pencil_removal = ? AND validation = ?",
                new String[]{args.getDifficulty().toString(), flag(args.getDigitHighlight()),
                        flag(args.getRemainingDigit()), flag(args.getAutomaticPencil()),
                        flag(args.getValidation())},
                null, null, "elapsed, date")) {
            while (cursor.moveToNext()) {
                // The flags are not read from the columns; they are copied from args because the
                // query matched them exactly.
                SudokuTime time = new SudokuTime(args.getDifficulty(), cursor.getLong(1), cursor.getLong(2));
                time.setId(cursor.getInt(0));
                time.setDigitHighlight(args.getDigitHighlight());
                time.setRemainingDigitCount(args.getRemainingDigit());
                time.setAutomaticPencilRemoval(args.getAutomaticPencil());
                time.setValidation(args.getValidation());
                times.add(time);
            }
        }
        return times;
    }

    public static void delete(int id, Context context) {
        // A missing id deletes nothing and raises no error.
        getDatabase(context).delete(TABLE, "_id = ?", new String[]{Integer.toString(id)});
    }
}
