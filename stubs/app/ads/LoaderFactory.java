// Stand-in for an internal class of the Google Mobile Ads SDK (named app.ads.LoaderFactory in the code): the
// factory app.ads.LoaderFactoryHolder holds; only built.
package app.ads;

public final class LoaderFactory {
}
