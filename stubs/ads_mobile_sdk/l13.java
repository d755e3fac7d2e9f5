// Stand-in for an internal exception of the Google Mobile Ads SDK (named ads_mobile_sdk.l13 in the code): the
// failure of a required signal, whose message a is kept for the result.
package ads_mobile_sdk;

public final class l13 extends Exception {
    public final String a;

    public l13(String a) {
        super(a);
        this.a = a;
    }
}
