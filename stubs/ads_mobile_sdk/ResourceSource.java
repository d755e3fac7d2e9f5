// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.ResourceSource in the code):
// where a resource is loaded from (type only).
package ads_mobile_sdk;

public class ResourceSource {
}
