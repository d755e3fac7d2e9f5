// Stand-in for a request-signal model class of the Google Mobile Ads SDK (named app.signals.AppStats in the
// code): QualitySignals holds it under "app".
package app.signals;

public final class AppStats {
}
