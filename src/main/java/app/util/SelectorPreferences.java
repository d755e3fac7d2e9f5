package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The selected index of each swipe selector, stored under the text of the selector's key string
 * resource.
 */
public abstract class SelectorPreferences {

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("selectors", Context.MODE_PRIVATE);
    }

    /**
     * Returns 0, the first entry, until a selection is stored.
     */
    public static int getSelection(int resId, Context context) {
        // The key is the string's text, not its id. Changing the text, or a translation in another
        // locale, starts again from 0.
        return getPreferences(context).getInt(context.getString(resId), 0);
    }

    public static void setSelection(int resId, int index, Context context) {
        // apply() writes asynchronously; the new value is readable at once.
        getPreferences(context).edit().putInt(context.getString(resId), index).apply();
    }
}
