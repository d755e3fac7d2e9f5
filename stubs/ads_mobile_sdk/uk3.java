// Stand-in for an internal class of the Google Mobile Ads SDK: an object a
// provider builds, with no arguments (nothing else of it is used).
package ads_mobile_sdk;

public final class uk3 {
}
