/*
 * Holds one AdListener, created at class load and shared through a static field.
 */
package app.ads;

public abstract class Registry {
   public static final AdListener REGISTRY = new AdListener();
}
