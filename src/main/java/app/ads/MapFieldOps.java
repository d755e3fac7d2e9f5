package app.ads;

import ads_mobile_sdk.cv;
import ads_mobile_sdk.gl1;
import ads_mobile_sdk.hl1;
import ads_mobile_sdk.kl1;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * Map-field operations for the lite message runtime.
 */
public final class MapFieldOps implements MapFieldHandler {
    /**
     * Each entry costs tag size + length prefix + body; an empty map costs 0.
     */
    public final int computeSize(int fieldNumber, Object map, Object entryMetadata) {
        kl1 mapFieldLite = (kl1) map;
        hl1 metadata = (hl1) entryMetadata;
        if (mapFieldLite.isEmpty()) {
            return 0;
        }
        int size = 0;
        for (Map.Entry entry : (Set<Map.Entry>) mapFieldLite.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            metadata.getClass();
            int tagSize = cv.h(fieldNumber);
            int entrySize = hl1.a(metadata.a, key, value);
            size += cv.i(entrySize) + entrySize + tagSize;
        }
        return size;
    }

    @Override
    public final gl1 getValueInfo(Object obj) {
        return ((hl1) obj).a;
    }

    @Override
    public final kl1 newEmptyMap() {
        kl1 emptyMap = kl1.b.b();
        return emptyMap;
    }

    @Override
    public final kl1 mergeMaps(Object map, Object otherMap) {
        kl1 mapFieldLite = (kl1) map;
        AbstractMap other = (kl1) otherMap;
        if (other.isEmpty()) {
            return mapFieldLite;
        }
        if (!mapFieldLite.a) {
            mapFieldLite = mapFieldLite.b();
        }
        // This guards against a copy that is still immutable.
        if (!mapFieldLite.a) {
            throw new UnsupportedOperationException();
        }
        if (!other.isEmpty()) {
            mapFieldLite.putAll(other);
        }
        return mapFieldLite;
    }

    @Override
    public final kl1 toMap(Object obj) {
        return (kl1) obj;
    }

    @Override
    public final boolean isMutable(Object obj) {
        // The flag a is true when the map is mutable.
        return ((kl1) obj).a;
    }

    @Override
    public final Object makeImmutable(Object obj) {
        ((kl1) obj).a = false;
        return obj;
    }
}
