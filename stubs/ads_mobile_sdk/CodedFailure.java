// Stand-in for an internal class of the Google Mobile Ads SDK: a failure with a message, message(), and a code, code().
package ads_mobile_sdk;

public final class CodedFailure extends FailureOutcome {
    private String message;
    private FailureCode code;

    public CodedFailure(String message, FailureCode code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public FailureCode code() {
        return code;
    }

    public String message() {
        return message;
    }
}
