// Stand-in for an internal interface of the Google Mobile Ads SDK (named app.ads.Trace in the code): a trace,
// supertype of app.ads.ExtendedTrace; it has no members the code uses.
package app.ads;

public interface Trace {
}
