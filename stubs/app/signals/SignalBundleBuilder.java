// Stand-in for an internal class of the Google Mobile Ads SDK (used by app/ads/ResultCallback and
// app/signals/SignalCollector.kt): the bundle of request signals that each signal's
// ResultCallback writes into.
package app.signals;

public final class SignalBundleBuilder {
}
