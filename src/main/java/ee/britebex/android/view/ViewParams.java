/*
 * Holds a view's context and current theme; BaseView reads and replaces the theme through this
 * object. The drawable helpers load resources with AppCompat and throw when a resource yields no
 * drawable.
 */
package ee.britebex.android.view;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.graphics.drawable.DrawableCompat;

import app.theme.Theme;
import app.theme.Themable;

public abstract class ViewParams implements Themable {

    private Theme theme;
    
    private final Context context;

    public ViewParams(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        this.context = context;
        // A default Theme is used until setTheme replaces it.
        this.theme = new Theme();
    }

    public final Context getContext() {
        return this.context;
    }

    public final Drawable getTintedDrawable(int resourceIn) {
        // mutate gives this drawable its own state, so tinting it does not change other drawables
        // loaded from the same resource.
        Drawable drawable = DrawableCompat.wrap(this.getDrawable(resourceIn)).mutate();
        Intrinsics.checkNotNull(drawable);
        return drawable;
    }

    public final Drawable getDrawable(int resourceIn) {
        Drawable drawable = AppCompatResources.getDrawable(this.context, resourceIn);
        // checkNotNull throws if AppCompat returns no drawable for the id.
        Intrinsics.checkNotNull(drawable);
        return drawable;
    }

    public Theme getTheme() {
        return this.theme;
    }

    @Override
    public void setTheme(Theme theme) {
        Intrinsics.checkNotNullParameter(theme, "<set-?>");
        this.theme = theme;
    }

}
