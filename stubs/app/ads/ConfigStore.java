// Stand-in for an internal class of the Google Mobile Ads SDK (named app.ads.ConfigStore in the code): the
// configuration store Singletons shares; built with no arguments, nothing else of it is used.
package app.ads;

public final class ConfigStore {
}
