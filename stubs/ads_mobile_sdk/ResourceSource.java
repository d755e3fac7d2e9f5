// Stand-in for an internal class of the Google Mobile Ads SDK:
// where a resource is loaded from (type only).
package ads_mobile_sdk;

public class ResourceSource {
}
