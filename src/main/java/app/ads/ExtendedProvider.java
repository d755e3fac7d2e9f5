/*
 * Extends ServiceProvider without declaring any methods of its own.
 */
package app.ads;

public interface ExtendedProvider extends ServiceProvider {
}
