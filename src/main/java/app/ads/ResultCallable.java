/*
 * Callable subtype that adds no methods; call() is inherited unchanged.
 */
package app.ads;

import java.util.concurrent.Callable;

public interface ResultCallable extends Callable {
}
