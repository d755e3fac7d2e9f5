// Stand-in for an internal class of the Google Mobile Ads SDK: the
// failure of a load, passed on to load listeners (type only).
package ads_mobile_sdk;

public class LoadFailure {
}
