// Stand-in for an internal class of the Google Mobile Ads SDK (named app.ads.AdListener in the code): the object
// the Registry holder shares; built with no arguments, nothing else of it is used.
package app.ads;

public final class AdListener {
}
