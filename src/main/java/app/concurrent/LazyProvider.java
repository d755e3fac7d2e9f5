/*
 * Wraps a provider and computes its value once, on the first get, using double-checked locking;
 * later calls return the cached value.
 */
package app.concurrent;

import com.google.firebase.inject.Provider;

public class LazyProvider implements Provider {

    /**
     * A private sentinel, so a null result from the wrapped provider is cached rather than
     * recomputed.
     */
    private static final Object UNINITIALIZED = new Object();

    private volatile Provider provider;
    private volatile Object value = UNINITIALIZED;

    public LazyProvider(Provider provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        Object value = this.value;
        if (value != UNINITIALIZED) {
            return value;
        }
        synchronized (this) {
            value = this.value;
            if (value == UNINITIALIZED) {
                value = provider.get();
                this.value = value;
                // The wrapped provider's reference is dropped once its value is cached.
                this.provider = null;
            }
        }

        return value;
    }
}
