package app.ads;

/**
 * Interface with no members, usable purely as a type.
 */
public interface Tag3 {
}
