// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.je3 in the code): the trace
// state; a(name, ...) opens a trace section, a() is the current state, whose e() carries the attributes of the
// running section. b() is the state NativeAdSignals reads: its field a is the active trace (none here, so null).
package ads_mobile_sdk;

import java.util.List;
import java.util.Map;

public final class je3 {
    private static final je3 current = new je3();
    private final TraceAttributes attributes = new TraceAttributes();
    public Object a;

    public static wd3 a(wu0 name, List<Object> attributes, boolean child) {
        return new wd3();
    }

    public static wd3 a(wu0 name, Map<Object, Object> attributes, boolean child) {
        return new wd3();
    }

    public static je3 a() {
        return current;
    }

    public static je3 b() {
        return current;
    }

    public TraceAttributes e() {
        return attributes;
    }
}
