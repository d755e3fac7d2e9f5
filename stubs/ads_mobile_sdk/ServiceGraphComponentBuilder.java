// Stand-in for an internal class of the Google Mobile Ads SDK: the builder
// of a service component (type only).
package ads_mobile_sdk;

public class ServiceGraphComponentBuilder {
}
