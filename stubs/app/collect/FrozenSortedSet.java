// Stand-in for Guava's ImmutableSortedSet (named FrozenSortedSet in the code), which the repo's app.collect classes
// can't reach through their FrozenSet stand-in: a read-only set kept in the order of a comparator.
package app.collect;

import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.UnmodifiableIterator;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

public final class FrozenSortedSet extends FrozenSet {
    private final ImmutableSortedSet elements;

    private FrozenSortedSet(ImmutableSortedSet elements) {
        this.elements = elements;
    }

    public static FrozenSortedSet emptySorted(Comparator comparator) {
        return new FrozenSortedSet(ImmutableSortedSet.orderedBy(comparator).build());
    }

    public static FrozenSortedSet copyOfSorted(Comparator comparator, Collection elements) {
        return new FrozenSortedSet(ImmutableSortedSet.copyOf(comparator, elements));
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
        return elements.iterator();
    }

    @Override
    public int size() {
        return elements.size();
    }
}
