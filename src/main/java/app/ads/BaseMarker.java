package app.ads;

/**
 * Interface that declares no methods, usable purely as a type marker.
 */
public interface BaseMarker {
}
