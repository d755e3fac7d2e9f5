// Stand-in for an internal class of the Google Mobile Ads SDK (named app.ads.ConfigFactory in the code): what
// ConfigFactoryHolder holds one of; built with no arguments.
package app.ads;

public class ConfigFactory {
}
