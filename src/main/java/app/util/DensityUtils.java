/*
 * Converts dp and sp sizes to pixels using the context's display metrics, and hands out three
 * system sans-serif typefaces, each created on its first request and then reused from a static
 * field.
 */
package app.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

/**
 * Unit conversions and the typefaces the app's text views use.
 */
public final class DensityUtils {

    /**
     * Null until the matching getter first runs; from then on that getter returns this same cached
     * instance.
     */
    private static Typeface regular;
    private static Typeface medium;
    private static Typeface bold;

    private DensityUtils() {
    }

    public static float dpToPx(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float spToPx(float sp, Context context) {
        // Unlike dp, the sp result also scales with the user's font size setting.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static Typeface getRegularTypeface(Context context) {
        if (regular == null) regular = Typeface.create("sans-serif", Typeface.NORMAL);
        return regular;
    }

    public static Typeface getMediumTypeface(Context context) {
        if (medium == null) medium = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        return medium;
    }

    public static Typeface getBoldTypeface(Context context) {
        if (bold == null) bold = Typeface.create("sans-serif", Typeface.BOLD);
        return bold;
    }
}
