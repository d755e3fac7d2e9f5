/*
 * Defines a single callback method that takes no arguments and returns nothing.
 */
package app.ads;

public interface Action {
   void run();
}
