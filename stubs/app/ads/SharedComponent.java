// Stand-in for an internal class of the Google Mobile Ads SDK (named app.ads.SharedComponent in the code): the
// component SharedInstanceHolder shares; built with no arguments, nothing else of it is used.
package app.ads;

public final class SharedComponent {
}
