// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.kl1 in the code): a
// protobuf-lite map field as the SDK carries it: a map whose flag a says whether it may change; b (static) is the
// empty, unchangeable one and b() a changeable copy.
package ads_mobile_sdk;

import java.util.LinkedHashMap;

public final class kl1 extends LinkedHashMap {
    public static final kl1 b;

    static {
        b = new kl1();
        b.a = false;
    }

    public boolean a = true;

    public kl1 b() {
        kl1 copy = new kl1();
        copy.putAll(this);
        return copy;
    }
}
