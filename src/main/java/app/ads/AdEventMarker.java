/*
 * Adds no members to ResultBase, giving only a separate type to implement.
 */
package app.ads;

public interface AdEventMarker extends ResultBase {
}
