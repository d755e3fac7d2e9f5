package app.ads;

/**
 * Adds nothing to ExtendedCallback; the providers here implement its get().
 */
public interface Provider extends ExtendedCallback {
}
