/*
 * Extends Converter without declaring any further methods.
 */
package app.ads;

public interface FrameworkMarker extends Converter {
}
