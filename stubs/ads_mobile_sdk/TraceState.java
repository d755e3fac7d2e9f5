// Stand-in for an internal class of the Google Mobile Ads SDK: the trace state; open(name, ...) opens a trace
// section, current() is the current state, whose attributes() carries the attributes of the running section. state()
// is the state NativeAdSignals reads: its field activeTrace is the active trace (none here, so null).
package ads_mobile_sdk;

import java.util.List;
import java.util.Map;

public final class TraceState {
    private static final TraceState current = new TraceState();
    private final TraceAttributes attributes = new TraceAttributes();
    public Object activeTrace;

    public static TraceSection open(TraceSectionName name, List<Object> attributes, boolean child) {
        return new TraceSection();
    }

    public static TraceSection open(TraceSectionName name, Map<Object, Object> attributes, boolean child) {
        return new TraceSection();
    }

    public static TraceState current() {
        return current;
    }

    public static TraceState state() {
        return current;
    }

    public TraceAttributes attributes() {
        return attributes;
    }
}
