// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.yi in the code): the app
// settings given to the renderer (type only).
package ads_mobile_sdk;

public class yi {
}
