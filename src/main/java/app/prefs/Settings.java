package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import ee.britebex.android.dustlandsudoku.R;

/**
 * The boolean game settings, each stored under the text of its key string resource.
 */
public abstract class Settings {

    private static SharedPreferences getPreferences(Context context) {
        // Every setting lives in the one private preferences file "settings".
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /**
     * The value a setting has until the user changes it.
     */
    private static boolean defaultValue(int resId) {
        // Hold to erase is the only setting that is off by default.
        if (resId == R.string.settings_hold_to_erase) {
            return false;
        }
        // Animations, time counter, circled locked cells, double tap erase and the three assists.
        return true;
    }

    public static boolean getBoolean(int resId, Context context) {
        // Keyed by the resolved string, not the id, so editing that string loses the stored value.
        return getPreferences(context).getBoolean(context.getString(resId), defaultValue(resId));
    }

    public static void setBoolean(int resId, boolean value, Context context) {
        getPreferences(context).edit().putBoolean(context.getString(resId), value).apply();
    }
}
