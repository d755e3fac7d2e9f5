// Stand-in for an internal class of the Google Mobile Ads SDK: a protobuf-lite map field as the SDK carries it: a map
// whose flag mutable says whether it may change; EMPTY is the empty, unchangeable one and mutableCopy() a changeable
// copy.
package ads_mobile_sdk;

import java.util.LinkedHashMap;

public final class ProtoMapField extends LinkedHashMap {
    public static final ProtoMapField EMPTY;

    static {
        EMPTY = new ProtoMapField();
        // Only a flag here: puts still succeed, unlike protobuf-lite, which throws.
        EMPTY.mutable = false;
    }

    public boolean mutable = true;

    public ProtoMapField mutableCopy() {
        ProtoMapField copy = new ProtoMapField();
        copy.putAll(this);
        return copy;
    }
}
