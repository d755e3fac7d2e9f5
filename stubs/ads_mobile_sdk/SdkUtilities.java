// Stand-in for an internal class of the Google Mobile Ads SDK: the SDK
// utilities a traced session factory is built with (type only).
package ads_mobile_sdk;

public class SdkUtilities {
}
