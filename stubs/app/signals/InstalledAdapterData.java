// Stand-in for a request-signal model class of the Google Mobile Ads SDK (named app.signals.InstalledAdapterData in the
// code): AdRequestParams keeps them in a map by adapter.
package app.signals;

public final class InstalledAdapterData {
}
