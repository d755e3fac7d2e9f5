// Stand-in for an internal exception of the Google Mobile Ads SDK: what an
// ad request handler may throw, and what a traced step wraps any other failure in.
package ads_mobile_sdk;

public final class AdRequestHandlerException extends SdkFailureException {
    public AdRequestHandlerException(Throwable cause) {
        super(cause);
    }
}
