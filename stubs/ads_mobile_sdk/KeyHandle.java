// Stand-in for an internal class of the Google Mobile Ads SDK: the key
// a CryptoOperations call works with (type only).
package ads_mobile_sdk;

public class KeyHandle {
}
