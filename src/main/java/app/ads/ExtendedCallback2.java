package app.ads;

/**
 * Adds no members beyond those of javax.inject.Provider.
 */
public interface ExtendedCallback2 extends javax.inject.Provider {
}
