// Stand-in for an internal class of the Google Mobile Ads SDK (named app.ads.ServiceFactory in the code): the
// service factory ServiceFactoryHolder shares; built with no arguments, nothing else of it is used.
package app.ads;

public final class ServiceFactory {
}
