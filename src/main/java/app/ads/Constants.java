/*
 * Holds one shared EmptyProvider, created when the class loads.
 */
package app.ads;

public abstract class Constants {
   public static final EmptyProvider INSTANCE = new EmptyProvider();
}
