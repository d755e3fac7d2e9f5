// Stand-in for an internal class of the Google Mobile Ads SDK: the builder
// of a request component (type only).
package ads_mobile_sdk;

public class RequestComponentBuilder {
}
