// Stand-in for an internal class of the Google Mobile Ads SDK (named app.ads.ServiceComponent in the code): the
// service component ServiceHolder shares; built with no arguments, nothing else of it is used.
package app.ads;

public final class ServiceComponent {
}
