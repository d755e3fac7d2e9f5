// Stand-in for Guava's ImmutableMap (named FrozenMap in the code), whose subclasses must live in Guava's package:
// a read-only map in insertion order, built through its Builder.
package app.collect;

import com.google.common.collect.ImmutableMap;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

public final class FrozenMap extends AbstractMap {
    private final Map entries;

    private FrozenMap(Map entries) {
        this.entries = entries;
    }

    @Override
    public Object get(Object key) {
        return entries.get(key);
    }

    @Override
    public Set entrySet() {
        return entries.entrySet();
    }

    public static final class Builder {
        private final ImmutableMap.Builder builder;

        public Builder(int expectedSize) {
            this.builder = ImmutableMap.builderWithExpectedSize(expectedSize);
        }

        public Builder put(Object key, Object value) {
            builder.put(key, value);
            return this;
        }

        public FrozenMap build() {
            return new FrozenMap(builder.build());
        }
    }
}
