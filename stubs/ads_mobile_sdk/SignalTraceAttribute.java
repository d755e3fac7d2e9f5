// Stand-in for an internal class of the Google Mobile Ads SDK: the trace
// attribute naming the signal a section works on. SafeExecutor.kt also calls it with two more arguments (null, 6)
// that it ignores.
package ads_mobile_sdk;

public final class SignalTraceAttribute {
    private final SignalType signal;

    public SignalTraceAttribute(SignalType signal) {
        this.signal = signal;
    }

    public SignalTraceAttribute(SignalType signal, Object unused, int unusedMask) {
        this(signal);
    }
}
