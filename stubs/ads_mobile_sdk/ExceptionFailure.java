// Stand-in for an internal class of the Google Mobile Ads SDK: a failure caused by an exception; exception() is the exception,
// message() the message given with it (null when none was).
package ads_mobile_sdk;

public final class ExceptionFailure extends FailureOutcome {
    private final Exception exception;
    private final String message;
    private final Object detail;

    public ExceptionFailure(Exception exception) {
        this(exception, null, null, 6);
    }

    // The int tells which of message and detail were left out (bits 2 and 4); left out, they are null.
    public ExceptionFailure(Exception exception, String message, Object detail, int leftOut) {
        this.exception = exception;
        this.message = (leftOut & 2) != 0 ? null : message;
        this.detail = (leftOut & 4) != 0 ? null : detail;
    }

    public Object exception() {
        return exception;
    }

    public String message() {
        return message;
    }
}
