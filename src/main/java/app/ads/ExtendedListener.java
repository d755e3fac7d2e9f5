/*
 * Extends BaseListener without adding any members.
 */
package app.ads;

public interface ExtendedListener extends BaseListener {
}
