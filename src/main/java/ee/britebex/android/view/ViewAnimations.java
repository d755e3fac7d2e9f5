package ee.britebex.android.view;

/**
 * Animation state of a custom-drawn view; the drawer keeps asking for frames while it animates.
 */
public abstract class ViewAnimations {

    public ViewAnimations() {
    }

    /**
     * Defaults to false, so a subclass that does not override this never asks for frames.
     */
    public boolean isAnimating(long now) {
        return false;
    }
}
