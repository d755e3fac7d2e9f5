/*
 * Narrows the Object-typed contains and remove of a mutable set to Map.Entry calls that subclasses
 * implement.
 */
package util.mapentry;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public abstract class MapEntrySet extends kotlin.collections.AbstractMutableSet {

    public abstract boolean containsEntry(final Map.Entry element);

    public final boolean hasEntry(final Map.Entry element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return this.containsEntry(element);
    }

    @Override
    public final boolean contains(final Object o) {
        // null or any non-entry returns false without reaching the subclass, so containsEntry and
        // removeEntryImpl only see entries.
        return o instanceof Map.Entry && this.hasEntry((Map.Entry)o);
    }

    public abstract boolean removeEntryImpl(Map.Entry element);

    @Override
    public final boolean remove(final Object o) {
        return o instanceof Map.Entry && this.removeEntryImpl((Map.Entry)o);
    }
}
