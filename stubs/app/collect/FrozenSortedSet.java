// Stand-in for Guava's ImmutableSortedSet (named FrozenSortedSet in the code), which the repo's app.collect classes
// can't reach through their FrozenSet stand-in: a read-only set kept in the order of a comparator.
package app.collect;

import com.google.common.collect.ImmutableSortedSet;

import java.util.Collection;
import java.util.Comparator;

public final class FrozenSortedSet extends FrozenSet.Backed {
    private FrozenSortedSet(ImmutableSortedSet elements) {
        super(elements);
    }

    public static FrozenSortedSet emptySorted(Comparator comparator) {
        return new FrozenSortedSet(ImmutableSortedSet.orderedBy(comparator).build());
    }

    public static FrozenSortedSet copyOfSorted(Comparator comparator, Collection elements) {
        return new FrozenSortedSet(ImmutableSortedSet.copyOf(comparator, elements));
    }
}
