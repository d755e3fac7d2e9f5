// Stand-in for an internal exception of the Google Mobile Ads SDK: the
// failure of a required signal, whose message a is kept for the result.
package ads_mobile_sdk;

public final class RequiredSignalException extends Exception {
    public final String a;

    public RequiredSignalException(String a) {
        super(a);
        this.a = a;
    }
}
