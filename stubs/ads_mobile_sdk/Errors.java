// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.Errors in the code):
// hands out ErrorBuilders.
package ads_mobile_sdk;

public final class Errors {
    public static ErrorBuilder builder() {
        return new ErrorBuilder();
    }
}
