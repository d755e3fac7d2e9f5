// Stand-in for an internal exception of the Google Mobile Ads SDK: the failure of a required signal, whose message failureMessage is kept
// for the result.
package ads_mobile_sdk;

public final class RequiredSignalException extends Exception {
    public final String failureMessage;

    public RequiredSignalException(String message) {
        super(message);
        this.failureMessage = message;
    }
}
