// Stand-in for an internal class of the Google Mobile Ads SDK: the placement-
// id wrapper the renderer gets from its provider (type only).
package ads_mobile_sdk;

public class PlacementIdWrapper {
}
