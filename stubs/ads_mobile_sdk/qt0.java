// Stand-in for an internal exception of the Google Mobile Ads SDK (named ads_mobile_sdk.qt0 in the code): what an
// ad request handler may throw, and what a traced step wraps any other failure in.
package ads_mobile_sdk;

public final class qt0 extends hu0 {
    public qt0(Throwable cause) {
        super(cause);
    }
}
