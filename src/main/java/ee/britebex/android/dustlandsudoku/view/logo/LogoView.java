/*
 * Draws a logo made of a filled circle with a 3-by-3 grid inside it, formed by two horizontal and
 * two vertical rounded lines. onMeasure records the padded area, updateLayout derives the radius,
 * centre, grid size and grid stroke width from it, and onDraw paints the circle and then the grid
 * from those cached values. setTheme only recolours the two paints and requests a redraw, so
 * geometry is recomputed only on the next measure pass.
 */
package ee.britebex.android.dustlandsudoku.view.logo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.util.DensityUtils;

import app.theme.Theme;
import app.theme.Themable;

public final class LogoView extends View implements Themable {

    private Paint circlePaint;
    private Paint gridPaint;

    private Point center;

    private Theme theme;

    /**
     * Padded drawing area in pixels, set by onMeasure; every layout value in updateLayout is
     * derived from these two.
     */
    private float availableHeight;
    private float availableWidth;
    private float gridSize;
    private float radius;

    public LogoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        center = new Point();
        theme = new Theme();

        configurePaints();
        applyThemeColors();
    }

    /**
     * The radius is half the shorter padded side, so the circle always fits. Example: a 300 x 200
     * area gives radius 100, a grid 120 px wide and a grid stroke of 10 px. This stroke width
     * replaces the 3 dp set in configurePaints.
     */
    private void updateLayout() {
        float scaleFactor = 1f;
        float shortestSide = availableWidth > availableHeight ? availableHeight : availableWidth;

        radius = scaleFactor * shortestSide / 2;

        center.setX(getPaddingLeft() + availableWidth / 2);
        center.setY(getPaddingTop() + availableHeight / 2);

        // The grid spans 60% of the circle's diameter, leaving a margin between its ends and the
        // circle's edge.
        gridSize = 0.60f * radius * 2;

        gridPaint.setStrokeWidth(0.05f * radius * 2);
    }

    private void drawCircle(Canvas canvas) {
        canvas.drawCircle(
                center.getX(),
                center.getY(),
                radius,
                circlePaint
        );
    }

    /**
     * The grid is a square of side gridSize centred on the circle. Only i = 1 and 2 are drawn, so
     * the outer edges are omitted and just the four inner lines appear, at about one and two
     * thirds. With gridSize 120 the offsets are 39.96 and 79.92, since 0.333 is used instead of an
     * exact third.
     */
    private void drawGrid(Canvas canvas) {
        Point topLeft = new Point();
        topLeft.setX(center.getX() - gridSize / 2);
        topLeft.setY(center.getY() - gridSize / 2);

        Point bottomRight = new Point();
        bottomRight.setX(topLeft.getX() + gridSize);
        bottomRight.setY(topLeft.getY() + gridSize);

        for (int i = 1; i < 3; i++) {
            float offset = gridSize * (0.333f * i);

            // Horizontal line
            canvas.drawLine(
                    topLeft.getX(),
                    topLeft.getY() + offset,
                    bottomRight.getX(),
                    topLeft.getY() + offset,
                    gridPaint
            );

            // Vertical line
            canvas.drawLine(
                    topLeft.getX() + offset,
                    topLeft.getY(),
                    topLeft.getX() + offset,
                    bottomRight.getY(),
                    gridPaint
            );
        }
    }

    private void configurePaints() {
        // Round caps soften the ends of the grid lines, which have no border to meet.
        gridPaint.setStrokeCap(Paint.Cap.ROUND);
        // Starting width only; updateLayout overwrites it once the view is measured.
        gridPaint.setStrokeWidth(DensityUtils.dpToPx(3f, getContext()));
    }

    private void applyThemeColors() {
        circlePaint.setColor(getTheme().getCircleColor());
        gridPaint.setColor(getTheme().getGridColor());
    }

    public Theme getTheme() {
        return theme;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The circle is painted first so the grid lines sit on top of it.
        drawCircle(canvas);
        drawGrid(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The spec sizes are taken whatever the measure mode, so the view fills the full size it
        // is offered.
        int width = MeasureSpec.getSize(widthMeasureSpec);

        int height = MeasureSpec.getSize(heightMeasureSpec);

        availableWidth = width - getPaddingLeft() - getPaddingRight();
        availableHeight = height - getPaddingTop() - getPaddingBottom();

        updateLayout();

        setMeasuredDimension(width, height);
        // Requests a redraw because the radius, centre and stroke width may have just changed.
        postInvalidate();
    }

    @Override
    public void setTheme(Theme value) {
        theme = value;
        applyThemeColors();
        invalidate();
    }

    /**
     * Mutable pair of float coordinates. equals uses Float.compare, so NaN matches NaN and 0.0
     * differs from -0.0, and hashCode is built from the same two values to stay consistent with
     * it.
     */
    public static final class Point {
        private float x = 0;
        private float y = 0;

        public Point() {
            this(0, 0);
        }

        public Point(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public void setX(float x) {
            this.x = x;
        }

        public void setY(float y) {
            this.y = y;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Point)) {
                return false;
            }
            Point other = (Point) o;
            if (Float.compare(x, other.x) != 0) {
                return false;
            }
            return Float.compare(y, other.y) == 0;
        }

        @Override
        public int hashCode() {
            return Float.hashCode(x) * 31 + Float.hashCode(y);
        }

        @Override
        public String toString() {
            return "Point(x=" + x + ", y=" + y + ")";
        }
    }
}
