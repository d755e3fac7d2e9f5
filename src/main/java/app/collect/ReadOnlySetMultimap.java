/*
 * Read-only multimap that stores each key's values as a frozen set, built through its Builder. The
 * Builder gathers values per key; build optionally orders the entries by a key comparator and then
 * hands them to copyOf. copyOf freezes each value collection, sorting it when a value comparator
 * is given, skips keys left with no values, and totals the value count for the parent. The entries
 * view is made on first request and cached.
 */
package app.collect;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;

import com.google.common.collect.UnmodifiableIterator;

/**
 * Read-only multimap that keeps the values of each key in a set, sorted when a value comparator is given.
 */
public class ReadOnlySetMultimap extends MultimapBase implements SetValuedMultimap {
    /**
     * Starts as null and is set by the first entries() call; later calls return the same view.
     */
    private transient FrozenSet entrySet;
    private final transient FrozenSet keySet;

    ReadOnlySetMultimap(FrozenMap map, int size, Comparator comparator) {
        super(map, size);
        this.keySet = createKeySet(comparator);
    }

    public static Builder builder() {
        return new Builder();
    }

    private static FrozenSet createKeySet(Comparator comparator) {
        return comparator == null ? FrozenSet.empty() : FrozenSortedSet.emptySorted(comparator);
    }

    /**
     * Empty input returns the shared empty instance. Each entry must be a Map.Entry whose value is
     * a Collection, or the casts below throw ClassCastException. Example: a→[1,2] and b→[] give a
     * map holding only a, and size is the size of a's frozen collection.
     */
    static ReadOnlySetMultimap copyOf(Collection collection, Comparator comparator) {
        Comparator valueComparator = comparator;
        if (collection.isEmpty()) {
            return empty();
        }
        FrozenMap.Builder builder = new FrozenMap.Builder(collection.size());
        int size = 0;
        for (Map.Entry entry : (Collection<Map.Entry>) collection) {
            Object key = entry.getKey();
            Collection values = (Collection) entry.getValue();
            Collection valueCollection = valueCollection(valueComparator, values);
            // Keys whose frozen collection is empty are left out, so they add nothing to size.
            if (!valueCollection.isEmpty()) {
                builder.put(key, valueCollection);
                size += valueCollection.size();
            }
        }
        return new ReadOnlySetMultimap(builder.build(), size, valueComparator);
    }

    public static ReadOnlySetMultimap empty() {
        return EmptySetMultimap.INSTANCE;
    }

    /**
     * Lazy cache: the view is built once and stored in entrySet.
     */
    public FrozenSet entries() {
        FrozenSet entries = this.entrySet;
        if (entries != null) {
            return entries;
        }
        FrozenSet created = new EntryCollection(this);
        this.entrySet = created;
        return created;
    }

    /**
     * Live view over the multimap's entries. contains answers through containsEntry, size is the
     * multimap's total value count, and iteration comes from iterateEntries.
     */
    private static final class EntryCollection extends FrozenSet {
        private final transient ReadOnlySetMultimap multimap;

        EntryCollection(ReadOnlySetMultimap multimap) {
            this.multimap = multimap;
        }

        @Override
        public boolean contains(Object obj) {
            // Anything that is not a Map.Entry is reported as absent and does not throw.
            if (obj instanceof Map.Entry) {
                return this.multimap.containsEntry(((Map.Entry) obj).getKey(), ((Map.Entry) obj).getValue());
            }
            return false;
        }

        @Override
        boolean isPartialView() {
            return false;
        }

        @Override
        public Iterator iterator() {
            return entryIterator();
        }

        @Override
        public UnmodifiableIterator entryIterator() {
            return this.multimap.iterateEntries();
        }

        @Override
        public int size() {
            return this.multimap.size();
        }
    }

    public static final class Builder extends MultimapBase.Builder {
        @Override
        Collection newValueCollection() {
            return CollectionFactory.newValueSet();
        }

        /**
         * With a key comparator, entries are sorted before copyOf sees them; otherwise the builder
         * map's own entry order is used. The value comparator is applied separately, inside
         * copyOf, to each key's values.
         */
        public ReadOnlySetMultimap build() {
            Collection collection = this.builderMap.entrySet();
            Comparator comparator = this.keyComparator;
            if (comparator != null) {
                // entries are ordered by their keys
                collection = Sorting.from(this.keyComparator).byKey().sortedCopy(collection);
            }
            return copyOf((Collection) collection, this.valueComparator);
        }

        /**
         * Adds every element of the iterable under the key through putAllValues and returns this
         * builder for chaining.
         */
        public Builder put(Object obj, Iterable iterable) {
            super.putAllValues(obj, iterable);
            return this;
        }

        /**
         * Varargs form of put: the array is wrapped as a list and passed on.
         */
        public Builder putAll(Object obj, Object... objArr) {
            return put(obj, Arrays.asList(objArr));
        }
    }

    /**
     * A null comparator gives a plain frozen copy; otherwise the values are copied into a set
     * sorted by the comparator.
     */
    private static FrozenSet valueCollection(Comparator comparator, Collection collection) {
        return comparator == null ? FrozenSet.copyOf(collection) : FrozenSortedSet.copyOfSorted(comparator, collection);
    }
}
