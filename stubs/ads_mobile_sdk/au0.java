// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.au0 in the code): a failure
// with a message, c(), and a code, a().
package ads_mobile_sdk;

public final class au0 extends wt0 {
    private String message;
    private va1 code;

    public au0(String message, va1 code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public va1 a() {
        return code;
    }

    public String c() {
        return message;
    }
}
