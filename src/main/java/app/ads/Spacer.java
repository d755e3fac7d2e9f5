/*
 * Final class with no fields, methods or constructors declared.
 */
package app.ads;

public final class Spacer {
}
