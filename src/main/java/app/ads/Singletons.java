/*
 * Holds one ConfigStore instance, created at class load and shared statically.
 */
package app.ads;

public abstract class Singletons {
   public static final ConfigStore INSTANCE = new ConfigStore();
}
