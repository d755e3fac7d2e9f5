package redraw;

/**
 * Asks a view for another frame, e.g. while a drawer animates.
 */
public interface RedrawListener {

    void invalidateOnAnimation();
}
