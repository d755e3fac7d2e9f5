// Stand-in for an internal class of the Google Mobile Ads SDK: the settings
// an ad service gives (type only).
package ads_mobile_sdk;

public class AdServiceSettings {
}
