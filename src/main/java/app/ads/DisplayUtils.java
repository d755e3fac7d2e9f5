/*
 * Converts between pixels and dp using the context's resource display metrics, and reads an
 * activity's content view edges and size in dp. Conversions to dp divide by DisplayMetrics.density
 * and round to the nearest int. dpToPx goes through TypedValue.applyDimension and truncates.
 * getDisplay uses Context.getDisplay on Android R and later, and falls back to the WindowManager
 * default display.
 */
package app.ads;

import ads_mobile_sdk.SdkLogger;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

public abstract class DisplayUtils {
    public static DisplayMetrics getDisplayMetrics(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        Intrinsics.checkNotNullExpressionValue(displayMetrics, "getDisplayMetrics(...)");
        return displayMetrics;
    }

    public static int dpToPx(Context context, int dp) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP. The cast truncates, e.g. 3 dp at density 2.625
        // gives 7.875 and returns 7.
        return (int) TypedValue.applyDimension(1, dp, getDisplayMetrics(context));
    }

    public static int pxToDp(Context context, int px) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Float division, e.g. 100 px at density 2.0 gives 50.0 before MathKt.roundToInt turns it into an
        // int.
        return kotlin.math.MathKt.roundToInt(px / getDisplayMetrics(context).density);
    }

    public static Rect rectPxToDp(Context context, Rect rect) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(rect, "rect");
        // Each edge is rounded on its own, so the dp width can differ by one from a rounded pixel
        // width.
        return new Rect(pxToDp(context, rect.left), pxToDp(context, rect.top), pxToDp(context, rect.right), pxToDp(context, rect.bottom));
    }

    public static Pair<Integer, Integer> getContentTopBottomDp(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Window window = activity.getWindow();
        View contentView = window != null ? window.findViewById(android.R.id.content) : null;
        // A missing window or content view gives (0, 0), which looks the same as a real view at
        // the top with zero height.
        Pair<Integer, Integer> edges = contentView != null ? new Pair<>(contentView.getTop(), contentView.getBottom()) : new Pair<>(0, 0);
        int top = edges.getFirst().intValue();
        int bottom = edges.getSecond().intValue();
        // Rounds as in pxToDp, e.g. a top of 75 px at density 2.0 is 37.5, which roundToInt turns
        // into 38.
        return new Pair<>(kotlin.math.MathKt.roundToInt(top / getDisplayMetrics(activity).density), kotlin.math.MathKt.roundToInt(bottom / getDisplayMetrics(activity).density));
    }

    public static Pair<Integer, Integer> getContentSizeDp(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Window window = activity.getWindow();
        View contentView = window != null ? window.findViewById(android.R.id.content) : null;
        Pair<Integer, Integer> size = contentView != null ? new Pair<>(contentView.getWidth(), contentView.getHeight()) : new Pair<>(0, 0);
        int width = size.getFirst().intValue();
        int height = size.getSecond().intValue();
        // For example, a width of 1080 px at density 2.625 is about 411.43, which rounds to 411.
        return new Pair<>(kotlin.math.MathKt.roundToInt(width / getDisplayMetrics(activity).density), kotlin.math.MathKt.roundToInt(height / getDisplayMetrics(activity).density));
    }

    public static Display getDisplay(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // On R and later an exception from Context.getDisplay is logged at debug level, and the
        // WindowManager path is then tried.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                return context.getDisplay();
            } catch (Exception e) {
                SdkLogger.debug("Unable to get display: " + e.getMessage(), null, null, 6);
            }
        }
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        // Null when the context gives no WindowManager service.
        return windowManager != null ? windowManager.getDefaultDisplay() : null;
    }
}
