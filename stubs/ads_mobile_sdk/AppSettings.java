// Stand-in for an internal class of the Google Mobile Ads SDK: the app
// settings given to the renderer (type only).
package ads_mobile_sdk;

public class AppSettings {
}
