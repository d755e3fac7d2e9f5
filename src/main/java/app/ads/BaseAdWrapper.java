/*
 * Empty abstract class with no fields or methods; it cannot be instantiated directly.
 */
package app.ads;

public abstract class BaseAdWrapper {}
