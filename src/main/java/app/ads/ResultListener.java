/*
 * Extends ResultBase and adds no members of its own.
 */
package app.ads;

public interface ResultListener extends ResultBase {
}
