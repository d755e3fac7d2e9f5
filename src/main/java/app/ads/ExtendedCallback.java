package app.ads;

/**
 * Adds nothing to BaseCallback.
 */
public interface ExtendedCallback extends BaseCallback {
}
