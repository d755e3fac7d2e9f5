/*
 * Holds a single SecondaryProvider instance, created at class initialization and shared by every
 * reader.
 */
package app.ads;

public abstract class SharedHolder {
   public static final SecondaryProvider sharedInstance = new SecondaryProvider();
}
