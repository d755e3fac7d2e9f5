/*
 * Declares AbstractMarker2, an empty abstract class with no fields or methods.
 */
package app.ads;

public abstract class AbstractMarker2 {
}
