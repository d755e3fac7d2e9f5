package typeface;

/**
 * Glyph metrics of the app's typeface.
 */
public final class Metrics {

    /**
     * Extra horizontal shift of a centred "1", as a share of its glyph width: its flag makes it
     * look right of centre, so it moves a little to the left.
     */
    public static final float oneOffsetRatio = -0.1f;

    /**
     * Holds constants only; no instances.
     */
    private Metrics() {
    }
}
