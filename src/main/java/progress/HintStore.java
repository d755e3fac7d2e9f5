package progress;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The hints left over from a rewarded ad, and the number of games won.
 */
public abstract class HintStore {

    private static final String REMAINING_HINTS = "remaining_hints";
    private static final String WIN_COUNT = "win_count";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("hints", Context.MODE_PRIVATE);
    }

    public static int getRemainingHints(Context context) {
        return getPreferences(context).getInt(REMAINING_HINTS, 0);
    }

    public static void setRemainingHints(Context context, int hints) {
        getPreferences(context).edit().putInt(REMAINING_HINTS, hints).apply();
    }

    public static void useHint(Context context) {
        setRemainingHints(context, getRemainingHints(context) - 1);
    }

    public static int getWinCount(Context context) {
        return getPreferences(context).getInt(WIN_COUNT, 0);
    }

    /**
     * Called when a game is won: counts the win, and hints left over do not carry into the next
     * game.
     */
    public static void reset(Context context) {
        getPreferences(context).edit()
                .putInt(WIN_COUNT, getWinCount(context) + 1)
                .remove(REMAINING_HINTS)
                .apply();
    }
}
