// Stand-in for Guava's package-private Platform.preservesInsertionOrderOnAddsSet() (named
// CollectionFactory.newValueSet() in the code): the set that gathers one key's values in insertion order.
package app.collect;

import java.util.Collection;
import java.util.LinkedHashSet;

final class CollectionFactory {
    private CollectionFactory() {
    }

    static Collection newValueSet() {
        return new LinkedHashSet();
    }
}
