package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.sudoku.solver.Difficulty;
import app.sudoku.state.GameState;
import ee.britebex.android.dustlandsudoku.data.AppDatabase;
import ee.britebex.android.dustlandsudoku.service.GenerationWorker;

/**
 * The pool of generated puzzles, per difficulty, filled by GenerationWorker.
 */
public abstract class PuzzleStore {

    private static final String TABLE = "puzzles";

    private static SQLiteDatabase getDatabase(Context context) {
        return AppDatabase.get(context).getWritableDatabase();
    }

    public static int getStoredCount(Difficulty difficulty, Context context) {
        // Counts rows stored under the difficulty's toString(), the same form that store writes.
        return (int) DatabaseUtils.queryNumEntries(getDatabase(context), TABLE, "difficulty = ?",
                new String[]{difficulty.toString()});
    }

    public static void store(GameState state, Difficulty difficulty, Context context) {
        ContentValues values = new ContentValues();
        values.put("difficulty", difficulty.toString());
        values.put("sudoku_state", state.toString());
        getDatabase(context).insert(TABLE, null, values);
    }

    /**
     * Takes the oldest stored puzzle of the difficulty out of the pool and asks for a refill;
     * returns null when none is stored.
     */
    public static GameState getPuzzle(Difficulty difficulty, Context context) {
        SQLiteDatabase db = getDatabase(context);
        String state = null;
        // Reading and deleting in one transaction keeps two callers from getting the same row.
        db.beginTransaction();
        try {
            // Ordered by _id with a limit of 1, so this is the lowest id, the oldest insert.
            try (Cursor cursor = db.query(TABLE, new String[]{"_id", "sudoku_state"}, "difficulty = ?",
                    new String[]{difficulty.toString()}, null, null, "_id", "1")) {
                if (cursor.moveToFirst()) {
                    state = cursor.getString(1);
                    db.delete(TABLE, "_id = ?", new String[]{Long.toString(cursor.getLong(0))});
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        if (state == null) {
            return null;
        }
        // A refill is requested only when a puzzle was taken. An empty pool returns null without
        // queueing work.
        requestGeneration(context);
        return GameState.fromString(state);
    }

    /**
     * Starts GenerationWorker unless it is already queued or running; it fills every difficulty
     * up to its target count.
     */
    public static void requestGeneration(Context context) {
        WorkManager.getInstance(context).enqueueUniqueWork("puzzle_generation", ExistingWorkPolicy.KEEP,
                OneTimeWorkRequest.from(GenerationWorker.class));
    }
}
