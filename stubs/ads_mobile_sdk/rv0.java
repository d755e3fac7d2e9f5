// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.rv0 in the code): the SDK
// utilities a traced session factory is built with (type only).
package ads_mobile_sdk;

public class rv0 {
}
