/*
 * Recolours the text and hint from the theme passed to setTheme. Until then it keeps the colours
 * from its XML attributes or style, since the constructor applies no theme.
 */
package ee.britebex.android.view.edittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.theme.Themable;
import app.theme.Theme;

/**
 * The app's text field, in the theme's text colours.
 */
public class EditText extends AppCompatEditText implements Themable {

    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setTheme(Theme theme) {
        setTextColor(theme.getTextColor());
        setHintTextColor(theme.getSecondaryTextColor());
    }
}
