package app.ads;

/**
 * Adds nothing to javax.inject.Provider.
 */
public interface ExtendedCallback extends javax.inject.Provider {
}
