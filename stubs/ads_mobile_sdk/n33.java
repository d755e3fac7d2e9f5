// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.n33 in the code): the trace
// attribute naming the signal a section works on. SafeExecutor.kt also calls it with two more arguments (null, 6)
// that it ignores.
package ads_mobile_sdk;

public final class n33 {
    private final cv0 signal;

    public n33(cv0 signal) {
        this.signal = signal;
    }

    public n33(cv0 signal, Object unused, int unusedMask) {
        this(signal);
    }
}
