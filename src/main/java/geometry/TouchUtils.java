package geometry;

import android.graphics.RectF;
import android.view.MotionEvent;

public final class TouchUtils {

    private TouchUtils() {
    }

    public static boolean touchInside(MotionEvent event, RectF rect) {
        return rect.contains(event.getX(), event.getY());
    }
}
