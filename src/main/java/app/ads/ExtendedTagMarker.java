/*
 * Marker interface that adds no members to ServiceProvider.
 */
package app.ads;

public interface ExtendedTagMarker extends ServiceProvider {
}
