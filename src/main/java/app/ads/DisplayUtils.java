package app.ads;

import ads_mobile_sdk.tt0;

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

import db.n_2;

import h5.p_2;

import ma.o_2;

public abstract class DisplayUtils {
    public static DisplayMetrics getDisplayMetrics(Context context) {
        n_2.f(context, "<this>");
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        n_2.e(displayMetrics, "getDisplayMetrics(...)");
        return displayMetrics;
    }

    public static int dpToPx(Context context, int dp) {
        n_2.f(context, "<this>");
        // Unit 1 is COMPLEX_UNIT_DIP and the cast truncates, e.g. 10 dp at density 2.625 gives
        // 26.25, returned as 26.
        return (int) TypedValue.applyDimension(1, dp, getDisplayMetrics(context));
    }

    public static int pxToDp(Context context, int px) {
        n_2.f(context, "<this>");
        // Float division, e.g. 100 px at density 2.0 gives 50.0 before gb.a_2.d turns it into an
        // int.
        return gb.a_2.d(px / getDisplayMetrics(context).density);
    }

    public static Rect rectPxToDp(Context context, Rect rect) {
        n_2.f(context, "<this>");
        n_2.f(rect, "rect");
        return new Rect(pxToDp(context, rect.left), pxToDp(context, rect.top), pxToDp(context, rect.right), pxToDp(context, rect.bottom));
    }

    public static o_2<Integer, Integer> getContentTopBottomDp(Activity activity) {
        n_2.f(activity, "<this>");
        Window window = activity.getWindow();
        View findViewById = window != null ? window.findViewById(android.R.id.content) : null;
        // A missing window or content view yields (0, 0) rather than null.
        o_2<Integer, Integer> edges = findViewById != null ? new o_2<>(findViewById.getTop(), findViewById.getBottom()) : new o_2<>(0, 0);
        int top = edges.a().intValue();
        int bottom = edges.b().intValue();
        // getTop and getBottom are relative to the content view's parent, so these are not screen
        // coordinates.
        return new o_2<>(gb.a_2.d(top / getDisplayMetrics(activity).density), gb.a_2.d(bottom / getDisplayMetrics(activity).density));
    }

    public static o_2<Integer, Integer> getContentSizeDp(Activity activity) {
        n_2.f(activity, "<this>");
        Window window = activity.getWindow();
        View findViewById = window != null ? window.findViewById(android.R.id.content) : null;
        o_2<Integer, Integer> size = findViewById != null ? new o_2<>(findViewById.getWidth(), findViewById.getHeight()) : new o_2<>(0, 0);
        int width = size.a().intValue();
        int height = size.b().intValue();
        return new o_2<>(gb.a_2.d(width / getDisplayMetrics(activity).density), gb.a_2.d(height / getDisplayMetrics(activity).density));
    }

    public static Display getDisplay(Context context) {
        n_2.f(context, "<this>");
        // Context.getDisplay exists only from API 30 and throws for contexts with no display; the
        // failure is logged and the WindowManager default display used instead, which may be null.
        if (Build.VERSION.SDK_INT >= 30) {
            try {
                return context.getDisplay();
            } catch (Exception e) {
                p_2 logger = tt0.a;
                tt0.a("Unable to get display: " + e.getMessage(), null, null, 6);
            }
        }
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        return windowManager != null ? windowManager.getDefaultDisplay() : null;
    }
}
