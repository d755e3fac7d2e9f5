// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.ue0 in the code): what
// ComponentProvider provides; built with no arguments.
package ads_mobile_sdk;

public class ue0 {
}
