package ee.britebex.android.view.swipeselector;

/**
 * Told when the user starts and ends touching the selector, e.g. so a host can pause its own
 * scrolling meanwhile.
 */
public interface InteractionListener {

    void onInteractionStarted();

    void onInteractionEnded();
}
