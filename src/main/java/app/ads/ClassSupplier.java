/*
 * Exposes a single accessor that returns a Class object.
 */
package app.ads;

public interface ClassSupplier {
   Class getType();
}
