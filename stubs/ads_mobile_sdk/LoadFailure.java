// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.LoadFailure in the code): the
// failure of a load, passed on to load listeners (type only).
package ads_mobile_sdk;

public class LoadFailure {
}
