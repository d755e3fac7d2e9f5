package app.ads;

/**
 * Abstract class with no members; subclasses inherit nothing beyond Object.
 */
public abstract class EmptyBase2 {
}
