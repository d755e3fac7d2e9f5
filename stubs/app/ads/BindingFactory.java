// Stand-in for an internal class of the Google Mobile Ads SDK (named app.ads.BindingFactory in the code): what
// BindingFactoryHolder holds one of; built with no arguments.
package app.ads;

public class BindingFactory {
}
