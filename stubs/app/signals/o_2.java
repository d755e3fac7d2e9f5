// Stand-in for an internal class of the Google Mobile Ads SDK (named app.signals.o_2 in app/ads/ResultCallback and
// SignalBundleBuilder in app/signals/SignalCollector.kt): the bundle of request signals that each signal's
// ResultCallback writes into.
package app.signals;

public final class o_2 {
}
