// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.nz0 in the code): the HTML
// utility given to the renderer (type only).
package ads_mobile_sdk;

public class nz0 {
}
