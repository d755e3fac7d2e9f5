/*
 * A horizontal strip built in code: a text that takes the spare width, and a close mark at its
 * end, on a rounded, outlined background. A tap on the strip runs onAdClicked, except on the close
 * mark, which has its own listener and runs onCloseClicked. Either callback may be null, and the
 * tap then does nothing. A default Theme colours the strip at construction, and setTheme recolours
 * the same drawable and text views in place.
 */
package ee.britebex.android.view.adview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.theme.Themable;
import app.theme.Theme;
import app.util.DensityUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app's own promotion strip: a text that opens the offer when tapped, and a close mark.
 */
public class TextAdView extends LinearLayout implements Themable {

    private final AppCompatTextView textView;
    private final AppCompatTextView closeView;
    private final GradientDrawable background = new GradientDrawable();
    private Function0<Unit> onCloseClicked;
    private Function0<Unit> onAdClicked;

    public TextAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12 dp, for example 36 px at density 3. The right, top and bottom get half of that, 18 px
        // there, because the close mark adds its own padding on the right.
        int padding = (int) DensityUtils.dpToPx(12f, context);
        setPadding(padding, padding / 2, padding / 2, padding / 2);
        background.setCornerRadius(DensityUtils.dpToPx(12f, context));
        setBackground(background);
        textView = new AppCompatTextView(context);
        textView.setTypeface(DensityUtils.getMediumTypeface(context));
        // Width 0 with weight 1 gives the text whatever the close mark leaves, so a long text
        // wraps instead of pushing the mark out of the strip.
        addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        closeView = new AppCompatTextView(context);
        closeView.setText("\u2715");
        // The left padding separates the mark from the text and also widens its tap area.
        closeView.setPadding(padding, 0, padding / 2, 0);
        addView(closeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(view -> {
            if (onAdClicked != null) onAdClicked.invoke();
        });
        closeView.setOnClickListener(view -> {
            if (onCloseClicked != null) onCloseClicked.invoke();
        });
        // Sets colours before any caller-supplied theme arrives.
        setTheme(new Theme());
    }

    public CharSequence getText() {
        return textView.getText();
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public Function0<Unit> getOnCloseClicked() {
        return onCloseClicked;
    }

    public void setOnCloseClicked(Function0<Unit> onCloseClicked) {
        this.onCloseClicked = onCloseClicked;
    }

    public Function0<Unit> getOnAdClicked() {
        return onAdClicked;
    }

    public void setOnAdClicked(Function0<Unit> onAdClicked) {
        this.onAdClicked = onAdClicked;
    }

    @Override
    public void setTheme(Theme theme) {
        // The background drawable is recoloured in place, so the corner radius set in the
        // constructor is kept.
        background.setColor(theme.getPromptBackgroundColor());
        // The 1 dp outline is converted to pixels again on each theme change, using the current
        // context's density.
        background.setStroke((int) DensityUtils.dpToPx(1f, getContext()), theme.getStrokeColor());
        textView.setTextColor(theme.getTextColor());
        closeView.setTextColor(theme.getSecondaryTextColor());
    }
}
