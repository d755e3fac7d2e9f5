/*
 * Declares an empty marker interface that adds no methods.
 */
package app.ads;

public interface TagMarker {
}
