/*
 * Static access to the private "layout_settings" preferences file through four keys. Getters check
 * contains first and return null for a missing key, so a stored 0 stays distinct from unset.
 * Setters write with apply(): the in-memory value changes at once and the disk write follows in
 * the background. No value is range-checked.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The board layout chosen in the layout settings: width and height in px, vertical and
 * horizontal bias. Each reads null until it is stored, which leaves the layout's own value.
 */
public abstract class LayoutPreferences {

    /**
     * These key strings are what is persisted; renaming one drops the value stored under the old
     * name.
     */
    private static final String BOARD_WIDTH = "board_width";
    private static final String BOARD_HEIGHT = "board_height";
    private static final String VERTICAL_BIAS = "vertical_bias";
    private static final String HORIZONTAL_BIAS = "horizontal_bias";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("layout_settings", Context.MODE_PRIVATE);
    }

    /**
     * The contains check is what makes null possible; the 0 default passed to getInt is never
     * returned for a missing key.
     */
    private static Integer getInteger(Context context, String key) {
        SharedPreferences preferences = getPreferences(context);
        return preferences.contains(key) ? Integer.valueOf(preferences.getInt(key, 0)) : null;
    }

    private static Float getFloat(Context context, String key) {
        SharedPreferences preferences = getPreferences(context);
        return preferences.contains(key) ? Float.valueOf(preferences.getFloat(key, 0f)) : null;
    }

    public static Integer getBoardWidth(Context context) {
        return getInteger(context, BOARD_WIDTH);
    }

    public static Integer getBoardHeight(Context context) {
        return getInteger(context, BOARD_HEIGHT);
    }

    public static Float getVerticalBias(Context context) {
        return getFloat(context, VERTICAL_BIAS);
    }

    public static Float getHorizontalBias(Context context) {
        return getFloat(context, HORIZONTAL_BIAS);
    }

    public static void setBoardWidth(Context context, int width) {
        getPreferences(context).edit().putInt(BOARD_WIDTH, width).apply();
    }

    public static void setBoardHeight(Context context, int height) {
        getPreferences(context).edit().putInt(BOARD_HEIGHT, height).apply();
    }

    public static void setVerticalBias(Context context, float bias) {
        getPreferences(context).edit().putFloat(VERTICAL_BIAS, bias).apply();
    }

    public static void setHorizontalBias(Context context, float bias) {
        getPreferences(context).edit().putFloat(HORIZONTAL_BIAS, bias).apply();
    }
}
