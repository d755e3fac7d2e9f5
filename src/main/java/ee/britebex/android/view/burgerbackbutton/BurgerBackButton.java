/*
 * Draws a three-line icon whose shape follows progress, 0 for menu bars and 1 for a back arrow,
 * interpolating each line between the two. setBackButton jumps straight to the end state and
 * cancels any running animation. setIsBackButtonWithAnimation animates progress from its current
 * value over 300 ms, invalidating on each frame. The backButton flag holds the target state, so it
 * changes at once even while the drawing is still moving.
 */
package ee.britebex.android.view.burgerbackbutton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import app.theme.Themable;
import app.theme.Theme;
import app.util.DensityUtils;

/**
 * The navigation button: three bars (menu) that turn into a back arrow, at once or animated.
 */
public class BurgerBackButton extends View implements Themable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Theme theme = new Theme();
    private boolean backButton;
    /** 0 = bars, 1 = arrow. */
    private float progress;
    private ValueAnimator animator;

    public BurgerBackButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(DensityUtils.dpToPx(2f, context));
    }

    public boolean isBackButton() {
        return backButton;
    }

    public void setBackButton(boolean backButton) {
        // Cancels first, so a running animator's later updates cannot overwrite the jump.
        if (animator != null) animator.cancel();
        this.backButton = backButton;
        progress = backButton ? 1f : 0f;
        invalidate();
    }

    public void setIsBackButtonWithAnimation(boolean backButton) {
        // Asking for the state already targeted does nothing, so a repeated call does not restart
        // the animation.
        if (this.backButton == backButton) return;
        this.backButton = backButton;
        if (animator != null) animator.cancel();
        // Starts from the current progress rather than from the opposite end, so reversing mid-way
        // continues smoothly, for example from 0.4 back to 0.
        animator = ValueAnimator.ofFloat(progress, backButton ? 1f : 0f);
        animator.setDuration(300L);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (Float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    public void setTheme(Theme theme) {
        this.theme = theme;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(theme.getIconColor());
        // The icon spans half of the shorter inner side. For example, 48×48 px with no padding
        // gives size 24: bars 24 px long and 8 px apart (gap), and head arms that end 8.4 px
        // (tipY) to the right of the tip and above or below it.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) * 0.5f;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float half = size / 2f;
        float gap = size / 3f;
        float p = progress;
        // The middle bar becomes the arrow's shaft; the outer bars fold into its head.
        canvas.drawLine(cx - half, cy, cx + half, cy, paint);
        float headX = cx - half;
        float tipY = half * 0.7f;
        // At p = 0 this is the top bar, from (cx−half, cy−gap) to (cx+half, cy−gap). At p = 1 it
        // runs from the arrow tip (cx−half, cy) up and right to (cx−half+tipY, cy−tipY). The next
        // line mirrors it below.
        canvas.drawLine(lerp(cx - half, headX, p), lerp(cy - gap, cy, p),
                lerp(cx + half, headX + tipY, p), lerp(cy - gap, cy - tipY, p), paint);
        canvas.drawLine(lerp(cx - half, headX, p), lerp(cy + gap, cy, p),
                lerp(cx + half, headX + tipY, p), lerp(cy + gap, cy + tipY, p), paint);
    }

    /**
     * Linear blend: p = 0 gives from, p = 1 gives to, and 0.5 gives the midpoint.
     */
    private static float lerp(float from, float to, float p) {
        return from + (to - from) * p;
    }
}
