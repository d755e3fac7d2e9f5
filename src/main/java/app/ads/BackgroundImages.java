/*
 * Sets a view's background to a Base64-encoded bitmap tiled in both directions at the display's
 * density. The view loses click and focus first. The background is then left as it was if the
 * string is empty, if resources or display metrics are null, or if the text is not valid Base64.
 */
package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public abstract class BackgroundImages {
    // Decodes a Base64 image and tiles it across the view's background; invalid Base64 is ignored.
    public static void applyTiledBackground(final Context context, final View view, final String base64Image) {
        // Runs before every early return, so even an empty image string leaves the view
        // non-clickable and non-focusable.
        view.setClickable(false);
        view.setFocusable(false);
        if (TextUtils.isEmpty(base64Image)) {
            return;
        }
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }
        final Resources resources = appContext.getResources();
        if (resources == null) {
            return;
        }
        final DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        if (displayMetrics == null) {
            return;
        }
        byte[] imageBytes;
        try {
            // Malformed input throws IllegalArgumentException, which
            // returns with the background unchanged.
            imageBytes = Base64.decode(base64Image, Base64.DEFAULT);
            Intrinsics.checkNotNull(imageBytes);
        }
        catch (IllegalArgumentException ex) {
            return;
        }
        // Valid Base64 that is not an image gives a null bitmap, and the drawable is still built
        // and set as the background.
        final Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        final BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, bitmap);
        bitmapDrawable.setTargetDensity(displayMetrics.densityDpi);
        final Shader.TileMode repeat = Shader.TileMode.REPEAT;
        // REPEAT on both axes tiles the bitmap to fill the view rather than stretching it.
        bitmapDrawable.setTileModeXY(repeat, repeat);
        view.setBackground(bitmapDrawable);
    }
}
