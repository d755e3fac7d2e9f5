package ee.britebex.android.view.switchview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.theme.Themable;
import app.theme.Theme;
import app.util.DensityUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An on/off switch drawn in the theme's colours. A tap toggles it and reports the new state;
 * setStateActive sets the state without reporting. Locked, it is dimmed and ignores taps.
 */
public class ThemeableSwitch extends View implements Themable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private Theme theme = new Theme();
    private boolean stateActive;
    private boolean locked;
    private Function1<? super Boolean, Unit> onSwitch;

    public ThemeableSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(view -> toggle());
    }

    private void toggle() {
        if (locked) return;
        stateActive = !stateActive;
        invalidate();
        if (onSwitch != null) onSwitch.invoke(stateActive);
    }

    public Function1<? super Boolean, Unit> getOnSwitch() {
        return onSwitch;
    }

    public void setOnSwitch(Function1<? super Boolean, Unit> onSwitch) {
        this.onSwitch = onSwitch;
    }

    public boolean isStateActive() {
        return stateActive;
    }

    public void setStateActive(boolean stateActive) {
        this.stateActive = stateActive;
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        setAlpha(locked ? 0.5f : 1f);
    }

    @Override
    public void setTheme(Theme theme) {
        this.theme = theme;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) DensityUtils.dpToPx(48f, getContext()) + getPaddingLeft() + getPaddingRight();
        int height = (int) DensityUtils.dpToPx(28f, getContext()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        track.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        float radius = track.height() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(stateActive ? theme.getActiveColor() : theme.getInactiveColor());
        canvas.drawRoundRect(track, radius, radius, paint);
        float inset = radius * 0.2f;
        float knobX = stateActive ? track.right - radius : track.left + radius;
        paint.setColor(theme.getColor());
        canvas.drawCircle(knobX, track.centerY(), radius - inset, paint);
    }
}
