package app.ads;

/**
 * Adds nothing to BaseSource; it exists as a distinct type.
 */
public interface ExtendedSource extends BaseSource {
}
