// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.xa2 in the code): the placement-
// id wrapper the renderer gets from its provider (type only).
package ads_mobile_sdk;

public class xa2 {
}
