// Stand-in for an internal class of the Google Mobile Ads SDK (named app.ads.ModuleFactory in the code): the module
// factory ModuleFactoryHolder shares; built with no arguments, nothing else of it is used.
package app.ads;

public final class ModuleFactory {
}
