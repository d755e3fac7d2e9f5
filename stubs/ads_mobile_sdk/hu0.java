// Stand-in for an internal exception of the Google Mobile Ads SDK (named ads_mobile_sdk.hu0 in the code): the
// base of the SDK's own failure exceptions, which traced steps rethrow as they are.
package ads_mobile_sdk;

public abstract class hu0 extends RuntimeException {
    protected hu0(Throwable cause) {
        super(cause);
    }
}
