// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.q73 in the code): what
// DefaultProvider provides; built with no arguments.
package ads_mobile_sdk;

public class q73 {
}
