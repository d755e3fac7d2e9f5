/*
 * Empty marker interface that declares no methods.
 */
package app.ads;

public interface Tracked {
}
