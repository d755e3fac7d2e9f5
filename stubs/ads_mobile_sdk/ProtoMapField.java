// Stand-in for an internal class of the Google Mobile Ads SDK: a
// protobuf-lite map field as the SDK carries it: a map whose flag a says whether it may change; b (static) is the
// empty, unchangeable one and b() a changeable copy.
package ads_mobile_sdk;

import java.util.LinkedHashMap;

public final class ProtoMapField extends LinkedHashMap {
    public static final ProtoMapField b;

    static {
        b = new ProtoMapField();
        b.a = false;
    }

    public boolean a = true;

    public ProtoMapField b() {
        ProtoMapField copy = new ProtoMapField();
        copy.putAll(this);
        return copy;
    }
}
