/*
 * Adds no members to ResultBase and serves only as a separate type.
 */
package app.ads;

public interface ExtensionListener extends ResultBase {
}
