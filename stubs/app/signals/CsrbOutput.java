// Stand-in for a request-signal model class of the Google Mobile Ads SDK (named app.signals.CsrbOutput in the
// code): AdRequestParams only holds it.
package app.signals;

public final class CsrbOutput {
}
