/*
 * Interface with no methods, usable only as a type tag.
 */
package app.ads;

public interface MarkerInterface {}
