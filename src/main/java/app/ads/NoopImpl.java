package app.ads;

/**
 * Implements NoopContract without adding any fields or methods of its own.
 */
public final class NoopImpl implements NoopContract {
}
