/*
 * Empty marker interface with no members.
 */
package app.ads;

public interface EmptyMarker2 {
}
