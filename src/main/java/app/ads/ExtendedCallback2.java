package app.ads;

/**
 * Adds no members beyond those of BaseCallback.
 */
public interface ExtendedCallback2 extends BaseCallback {
}
