package geometry;

import android.graphics.PointF;
import android.graphics.RectF;

public final class PointUtils {

    private PointUtils() {
    }

    public static PointF addVector(PointF point, PointF vector) {
        return new PointF(point.x + vector.x, point.y + vector.y);
    }

    public static PointF subtractVector(PointF point, PointF vector) {
        return new PointF(point.x - vector.x, point.y - vector.y);
    }

    public static boolean contains(PointF point, RectF rect) {
        return rect.contains(point.x, point.y);
    }
}
