// Stand-in for an internal class of the Google Mobile Ads SDK:
// hands out ErrorBuilders.
package ads_mobile_sdk;

public final class Errors {
    public static ErrorBuilder builder() {
        return new ErrorBuilder();
    }
}
