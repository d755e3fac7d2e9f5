/*
 * Collects the values of several providers into one set, resolved lazily. Providers added before
 * the first get wait in pending and are all resolved by that get. Providers added afterward are
 * resolved at once.
 */
package app.concurrent;

import com.google.firebase.inject.Provider;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

class LazySet implements Provider {
    /**
     * Null until the first get; from then on it holds the provider values.
     */
    private volatile Set resolved;
    private volatile Set pending;

    LazySet(Collection providers) {
        this.resolved = null;
        Set<Object> set = Collections.newSetFromMap(new ConcurrentHashMap<>());
        this.pending = set;
        set.addAll(providers);
    }

    static LazySet fromCollection(Collection providers) {
        return new LazySet(providers);
    }

    /**
     * Callers hold the lock and must create resolved first, since every value goes into it.
     */
    private synchronized void drainPending() {
        Iterator iterator = this.pending.iterator();
        while (iterator.hasNext()) {
            this.resolved.add(((Provider) iterator.next()).get());
        }
        this.pending = null;
    }

    /**
     * Whether resolved is null decides whether a provider is queued or resolved immediately.
     */
    synchronized void addProvider(Provider provider) {
        if (this.resolved == null) {
            this.pending.add(provider);
        } else {
            this.resolved.add(provider.get());
        }
    }

    @Override
    public Set get() {
        // pending turns null only once every provider's value is in resolved.
        if (this.pending != null) {
            synchronized (this) {
                if (this.resolved == null) {
                    this.resolved = Collections.newSetFromMap(new ConcurrentHashMap());
                    drainPending();
                }
            }
        }
        // An unmodifiable view of the live set, so values added later through addProvider also
        // appear in it.
        return Collections.unmodifiableSet(this.resolved);
    }
}
