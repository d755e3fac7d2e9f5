package geometry;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A line segment drawn as it is.
 */
public class StaticLine {

    protected final float x1;
    protected final float y1;
    protected final float x2;
    protected final float y2;

    public StaticLine(float x1, float y1, float x2, float y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    public void draw(Canvas canvas, Paint paint) {
        canvas.drawLine(x1, y1, x2, y2, paint);
    }
}
