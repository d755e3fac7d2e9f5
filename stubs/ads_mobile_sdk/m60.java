// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.m60 in the code): the CSI ticker
// given to the renderer (type only).
package ads_mobile_sdk;

public class m60 {
}
