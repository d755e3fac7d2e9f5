/*
 * Animates by redrawing itself. start records the start time and requests a frame; onDraw, while
 * running is true, draws the arc from the elapsed time and requests the next frame. Clearing
 * running ends the loop, because the next onDraw returns before drawing and requests nothing more.
 */
package ee.britebex.android.view.loadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import app.theme.Themable;
import app.theme.Theme;
import app.util.DensityUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A spinning arc in the theme's accent colour while running.
 */
public class LoadingView extends View implements Themable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private Theme theme = new Theme();
    private boolean running;
    private long startTime;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(DensityUtils.dpToPx(3f, context));
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        // Turning off only clears the flag; the invalidate then draws one empty frame, which ends
        // the loop.
        if (running) start();
        else this.running = false;
        invalidate();
    }

    public void start() {
        // A second start keeps the first start time, so the spin does not jump back.
        if (running) return;
        running = true;
        startTime = SystemClock.uptimeMillis();
        postInvalidateOnAnimation();
    }

    /**
     * Stops the spinner and then runs onStopped on the UI thread.
     */
    public void stop(Function0<Unit> onStopped) {
        running = false;
        invalidate();
        // onStopped runs later from the view's message queue, not inside this call.
        post(onStopped::invoke);
    }

    @Override
    public void setTheme(Theme theme) {
        this.theme = theme;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!running) return;
        float inset = paint.getStrokeWidth();
        // The arc is inset by the stroke width so the stroke is not clipped. For example, a 100×60
        // view with a 9 px stroke gives a 42 px square from (29, 9) to (71, 51).
        float size = Math.min(getWidth(), getHeight()) - 2 * inset;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        arc.set(left, top, left + size, top + size);
        long elapsed = SystemClock.uptimeMillis() - startTime;
        // 0.36° per ms is one full turn per second; at 250 ms the arc starts at 90°.
        float rotation = (elapsed % 1000L) * 0.36f;
        // The sweep swings between 60° and 260° as |sin| rises and falls, one cycle every 700π ms,
        // about 2.2 s.
        float sweep = 60f + 200f * (float) Math.abs(Math.sin(elapsed / 700.0));
        paint.setColor(theme.getAccentColor());
        canvas.drawArc(arc, rotation, sweep, false, paint);
        // Requests the next frame only after drawing a running frame.
        postInvalidateOnAnimation();
    }
}
