/*
 * Declares an empty abstract class that has no fields or methods.
 */
package app.ads;

public abstract class AbstractHelper {
}
