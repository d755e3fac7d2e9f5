// Stand-in for an internal class of the Google Mobile Ads SDK: the server transaction an ad is created and rendered from (type only).
package ads_mobile_sdk;

public class ServerTransaction {
}
