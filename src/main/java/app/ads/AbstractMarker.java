/*
 * Empty abstract class that declares no members and cannot be instantiated directly.
 */
package app.ads;

public abstract class AbstractMarker {}
