/*
 * Marker interface that adds no members to ResultBase.
 */
package app.ads;

public interface ExtendedMarker2 extends ResultBase {
}
