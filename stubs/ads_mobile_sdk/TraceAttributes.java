// Stand-in for an internal class of the Google Mobile Ads SDK (unnamed in the code: what
// ads_mobile_sdk.TraceState.attributes() returns): the attributes of the running trace section; signal is the signal
// it traces.
package ads_mobile_sdk;

public final class TraceAttributes {
    public SignalTraceAttribute signal;
}
