package geometry;

import android.graphics.RectF;

public final class RectUtils {

    private RectUtils() {
    }

    /**
     * A new rectangle grown by the amount on every side (a negative amount shrinks it).
     */
    public static RectF inset(RectF rect, float amount) {
        return new RectF(rect.left - amount, rect.top - amount, rect.right + amount, rect.bottom + amount);
    }
}
