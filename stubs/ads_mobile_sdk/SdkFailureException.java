// Stand-in for an internal exception of the Google Mobile Ads SDK: the
// base of the SDK's own failure exceptions, which traced steps rethrow as they are.
package ads_mobile_sdk;

public abstract class SdkFailureException extends RuntimeException {
    protected SdkFailureException(Throwable cause) {
        super(cause);
    }
}
