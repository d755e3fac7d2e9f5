// Stand-in for Guava's ImmutableSet (named FrozenSet in the code), whose constructor is package-private, so the
// repo's app.collect classes can't extend the real one: a read-only set; copyOf keeps the first of equal
// elements in their order.
package app.collect;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterators;
import com.google.common.collect.UnmodifiableIterator;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public abstract class FrozenSet extends AbstractSet {
    FrozenSet() {
    }

    public static FrozenSet empty() {
        return copyOf(Collections.emptySet());
    }

    public static FrozenSet copyOf(Collection elements) {
        return new Backed(ImmutableSet.copyOf(elements));
    }

    /** Whether this set is a view of part of a larger structure. */
    boolean isPartialView() {
        return false;
    }

    public UnmodifiableIterator entryIterator() {
        return Iterators.unmodifiableIterator(iterator());
    }

    static class Backed extends FrozenSet {
        private final Set elements;

        Backed(Set elements) {
            this.elements = elements;
        }

        @Override
        public boolean contains(Object obj) {
            return elements.contains(obj);
        }

        @Override
        public Iterator iterator() {
            return entryIterator();
        }

        @Override
        public UnmodifiableIterator entryIterator() {
            return Iterators.unmodifiableIterator(elements.iterator());
        }

        @Override
        public int size() {
            return elements.size();
        }
    }
}
