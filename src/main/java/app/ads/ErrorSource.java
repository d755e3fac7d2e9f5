/*
 * Supplies a Throwable through a single getError accessor.
 */
package app.ads;

public interface ErrorSource {
   Throwable getError();
}
