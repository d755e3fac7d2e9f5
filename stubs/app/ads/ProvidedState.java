// Stand-in for an internal class of the Google Mobile Ads SDK (named app.ads.ProvidedState in the code): the state
// object StateProvider builds; built with no arguments, nothing else of it is used.
package app.ads;

public final class ProvidedState {
}
