/*
 * Persists one theme name string in a private SharedPreferences file and reads it back.
 */
package ui.theme;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public abstract class ThemePreferences {

    private static final SharedPreferences getPreferences(final Context context) {
        // The file and the key share the name "theme_name".
        SharedPreferences sharedPreferences = context.getSharedPreferences("theme_name", Context.MODE_PRIVATE);
        // Throws at once if the platform returns null, rather than failing later.
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        return sharedPreferences;
    }

    public static final void setThemeName(final Context context, final String name) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(name, "name");
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("theme_name", name);
        // apply commits to memory at once and writes to disk in the background, so a following
        // getThemeName already sees the new name.
        edit.apply();
    }

    public static final String getThemeName(final Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Returns null when no name has been stored yet.
        return getPreferences(context).getString("theme_name", null);
    }
}
