/*
 * Declares no members of its own; everything comes from BaseListener.
 */
package app.ads;

public interface ExtendedMarker extends BaseListener {
}
