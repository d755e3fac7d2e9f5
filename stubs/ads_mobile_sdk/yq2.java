// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.yq2 in the code): what
// DefaultProviderFactory provides; built with no arguments.
package ads_mobile_sdk;

public class yq2 {
}
