// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.h5_2 in the code): the builder
// of a request component (type only).
package ads_mobile_sdk;

public class h5_2 {
}
