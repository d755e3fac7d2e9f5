/*
 * Holds one shared anonymous Registry instance whose body overrides nothing.
 */
package app.ads;

public abstract class RegistryHolder {
   public static final Registry registry = new Registry() {};
}
