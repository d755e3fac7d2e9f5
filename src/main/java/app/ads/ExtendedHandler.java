/*
 * Interface adding nothing to BaseListener.
 */
package app.ads;

public interface ExtendedHandler extends BaseListener {
}
