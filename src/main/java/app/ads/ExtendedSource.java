package app.ads;

/**
 * Adds nothing to java.util.List; it exists as a distinct type.
 */
public interface ExtendedSource extends java.util.List {
}
