// Stand-in for an internal class of the Google Mobile Ads SDK: a failure with a message, message().
package ads_mobile_sdk;

public final class MessageFailure extends FailureOutcome {
    private String message;

    public String message() {
        return message;
    }
}
