/*
 * Base for read-only list iterators: add and set always throw UnsupportedOperationException, and
 * subclasses supply the navigation methods that ListIterator requires.
 */
package app.collect;

import java.util.ListIterator;

public abstract class ReadOnlyListIterator extends com.google.common.collect.UnmodifiableIterator implements ListIterator {
    protected ReadOnlyListIterator() {
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
