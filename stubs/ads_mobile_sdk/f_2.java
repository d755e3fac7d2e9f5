// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.f_2 in the code): the builder
// of a service component (type only).
package ads_mobile_sdk;

public class f_2 {
}
