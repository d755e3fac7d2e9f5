/*
 * Protobuf-lite map-field operations over ProtoMapField. They cover wire size, merging, creating
 * an empty map and the mutable flag that freezes a map in place.
 */
package app.ads;

import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;
import ads_mobile_sdk.ProtoMapEntryMetadata;
import ads_mobile_sdk.ProtoMapEntry;
import ads_mobile_sdk.ProtoMapField;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

public final class MapFieldOps implements MapFieldHandler {
    /**
     * Wire size of the whole map field. Each entry counts its tag, a varint length prefix and the
     * entry body. Field 3 with a 10-byte entry costs 1 + 1 + 10 = 12 bytes.
     */
    public final int computeSize(int fieldNumber, Object map, Object entryMetadata) {
        ProtoMapField mapFieldLite = (ProtoMapField) map;
        ProtoMapEntry metadata = (ProtoMapEntry) entryMetadata;
        // An empty map writes nothing, so its size is zero.
        if (mapFieldLite.isEmpty()) {
            return 0;
        }
        int size = 0;
        for (Map.Entry entry : (Set<Map.Entry>) mapFieldLite.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            metadata.getClass();
            int tagSize = CodedOutputStream.computeTagSize(fieldNumber);
            int entrySize = ProtoMapEntry.computeSerializedSize(metadata.metadata, key, value);
            size += CodedOutputStream.computeUInt32SizeNoTag(entrySize) + entrySize + tagSize;
        }
        return size;
    }

    @Override
    public final ProtoMapEntryMetadata getValueInfo(Object obj) {
        return ((ProtoMapEntry) obj).metadata;
    }

    @Override
    public final ProtoMapField newEmptyMap() {
        // Takes a mutable copy, so the shared EMPTY map itself is never changed.
        ProtoMapField emptyMap = ProtoMapField.EMPTY.mutableCopy();
        return emptyMap;
    }

    @Override
    public final ProtoMapField mergeMaps(Object map, Object otherMap) {
        ProtoMapField mapFieldLite = (ProtoMapField) map;
        AbstractMap other = (ProtoMapField) otherMap;
        // An empty other map returns the first map as is, without copying it, even when it is
        // immutable.
        if (other.isEmpty()) {
            return mapFieldLite;
        }
        // A frozen map is replaced by a mutable copy, so the caller's original is left unchanged.
        if (!mapFieldLite.mutable) {
            mapFieldLite = mapFieldLite.mutableCopy();
        }
        if (!mapFieldLite.mutable) {
            throw new UnsupportedOperationException();
        }
        if (!other.isEmpty()) {
            // Entries from the other map overwrite those with equal keys.
            mapFieldLite.putAll(other);
        }
        return mapFieldLite;
    }

    @Override
    public final ProtoMapField toMap(Object obj) {
        return (ProtoMapField) obj;
    }

    @Override
    public final boolean isMutable(Object obj) {
        // The flag mutable is true when the map is mutable.
        return ((ProtoMapField) obj).mutable;
    }

    /**
     * Clears the flag on the same object, so later merges copy it instead of changing it.
     */
    @Override
    public final Object makeImmutable(Object obj) {
        ((ProtoMapField) obj).mutable = false;
        return obj;
    }
}
