// Stand-in for an internal class of the Google Mobile Ads SDK: the trace
// state; a(name, ...) opens a trace section, a() is the current state, whose e() carries the attributes of the
// running section. b() is the state NativeAdSignals reads: its field a is the active trace (none here, so null).
package ads_mobile_sdk;

import java.util.List;
import java.util.Map;

public final class TraceState {
    private static final TraceState current = new TraceState();
    private final TraceAttributes attributes = new TraceAttributes();
    public Object a;

    public static TraceSection a(TraceSectionName name, List<Object> attributes, boolean child) {
        return new TraceSection();
    }

    public static TraceSection a(TraceSectionName name, Map<Object, Object> attributes, boolean child) {
        return new TraceSection();
    }

    public static TraceState a() {
        return current;
    }

    public static TraceState b() {
        return current;
    }

    public TraceAttributes e() {
        return attributes;
    }
}
