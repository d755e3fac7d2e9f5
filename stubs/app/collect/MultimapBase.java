// Stand-in for Guava's ImmutableMultimap (named MultimapBase in the code), whose constructor is package-private, so
// the repo's app.collect.ReadOnlySetMultimap can't extend the real one: a read-only map from each key to its
// collection of values, with the total value count; its Builder gathers the values per key.
package app.collect;

import com.google.common.collect.Iterators;
import com.google.common.collect.UnmodifiableIterator;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class MultimapBase {
    final FrozenMap map;
    private final int size;

    MultimapBase(FrozenMap map, int size) {
        this.map = map;
        this.size = size;
    }

    public boolean containsEntry(Object key, Object value) {
        Collection values = (Collection) map.get(key);
        return values != null && values.contains(value);
    }

    /** Every key-value pair as an entry, key by key. */
    UnmodifiableIterator iterateEntries() {
        List entries = new ArrayList();
        for (Object obj : map.entrySet()) {
            Map.Entry entry = (Map.Entry) obj;
            for (Object value : (Collection) entry.getValue()) {
                entries.add(new AbstractMap.SimpleImmutableEntry(entry.getKey(), value));
            }
        }
        return Iterators.unmodifiableIterator(entries.iterator());
    }

    public int size() {
        return size;
    }

    public static class Builder {
        final Map builderMap = new LinkedHashMap();
        Comparator keyComparator;
        Comparator valueComparator;

        Collection newValueCollection() {
            return new ArrayList();
        }

        /**
         * Takes null keys and values, unlike Guava's ImmutableMultimap.Builder.putAll, which
         * throws NullPointerException on either.
         */
        Builder putAllValues(Object key, Iterable values) {
            Collection collection = (Collection) builderMap.get(key);
            if (collection == null) {
                collection = newValueCollection();
                builderMap.put(key, collection);
            }
            for (Object value : values) {
                collection.add(value);
            }
            return this;
        }
    }
}
