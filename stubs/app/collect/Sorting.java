// Stand-in for Guava's Ordering as the code uses it (named Sorting; Ordering.from(c).onKeys().immutableSortedCopy(x),
// where onKeys is package-private): sorts map entries by their keys into a read-only list.
package app.collect;

import com.google.common.collect.Ordering;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class Sorting {
    private final Comparator comparator;

    private Sorting(Comparator comparator) {
        this.comparator = comparator;
    }

    static Sorting from(Comparator comparator) {
        return new Sorting(comparator);
    }

    Sorting byKey() {
        return new Sorting((a, b) -> comparator.compare(((Map.Entry) a).getKey(), ((Map.Entry) b).getKey()));
    }

    List sortedCopy(Collection elements) {
        return Ordering.from(comparator).immutableSortedCopy(elements);
    }
}
