/*
 * Abstract class with no members, so it serves only as a type.
 */
package app.ads;

public abstract class PlaceholderBase {
}
