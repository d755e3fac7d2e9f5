package app.timer;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The start time of a custom sudoku's editing session, for analytics.
 */
public abstract class PuzzleTimer {

    /**
     * Nothing in this class writes this key. It is only read and cleared here.
     */
    private static final String STARTED = "started";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("puzzle_timer", Context.MODE_PRIVATE);
    }

    public static void clear(Context context) {
        // apply() writes to disk asynchronously.
        getPreferences(context).edit().remove(STARTED).apply();
    }

    /**
     * Milliseconds since the session started, or 0 when no start is stored.
     */
    public static Long elapsed(Context context) {
        SharedPreferences preferences = getPreferences(context);
        // Without this check, a missing start would read as 0 and the result would be the whole
        // current epoch time.
        if (!preferences.contains(STARTED)) {
            return 0L;
        }
        // Wall-clock time, so changing the system clock shifts the result.
        return System.currentTimeMillis() - preferences.getLong(STARTED, 0L);
    }
}
