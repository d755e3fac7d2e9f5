// Stand-in for an internal class of the Google Mobile Ads SDK (named app.ads.ClientFactory in the code): what
// ClientFactoryHolder holds one of; built with no arguments.
package app.ads;

public class ClientFactory {
}
