/*
 * A clickable text view with the underline flag added to its existing paint flags. Its text takes
 * the theme's accent colour, set from a default Theme at construction and replaced on each
 * setTheme call.
 */
package ee.britebex.android.view.link;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.theme.Themable;
import app.theme.Theme;

/**
 * Underlined link text (android:text) in the theme's accent colour.
 */
public class LinkView extends AppCompatTextView implements Themable {

    public LinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        setTheme(new Theme());
    }

    @Override
    public void setTheme(Theme theme) {
        setTextColor(theme.getAccentColor());
    }
}
