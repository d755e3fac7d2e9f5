/*
 * Single-method predicate that tests one int value.
 */
package app.ads;

public interface IntMatcher {
    boolean matches(int value);
}
