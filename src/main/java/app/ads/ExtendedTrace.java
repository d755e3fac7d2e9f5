/*
 * Interface adding nothing to Trace.
 */
package app.ads;

public interface ExtendedTrace extends Trace {
}
