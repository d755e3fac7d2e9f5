package geometry;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A grid line that can blink: drawn animated, it pulses in a wave that runs across the board
 * from the moment it was started.
 */
public final class AnimatedLine extends StaticLine {

    private static final double PERIOD = 1200.0;

    private long started;

    public AnimatedLine(float x1, float y1, float x2, float y2, long started) {
        super(x1, y1, x2, y2);
        this.started = started;
    }

    public void start(long now) {
        this.started = now;
    }

    public void drawAnimated(Canvas canvas, long now, Paint paint) {
        // Lines further from the top left start later, so the pulse sweeps over the board.
        double phase = (now - started) / PERIOD * 2 * Math.PI - (x1 + y1) * 0.01;
        float level = (float) (0.5 + 0.5 * Math.sin(phase));
        int alpha = paint.getAlpha();
        paint.setAlpha((int) (alpha * (0.25f + 0.75f * level)));
        draw(canvas, paint);
        paint.setAlpha(alpha);
    }
}
