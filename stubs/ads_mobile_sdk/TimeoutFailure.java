// Stand-in for an internal class of the Google Mobile Ads SDK: a failure with a message, message(); SignalCollector makes one from a
// timeout.
package ads_mobile_sdk;

import kotlinx.coroutines.TimeoutCancellationException;

public final class TimeoutFailure extends FailureOutcome {
    private String message;
    private TimeoutCancellationException timeout;
    private int kind;

    public TimeoutFailure(TimeoutCancellationException timeout, int kind) {
        this.timeout = timeout;
        this.kind = kind;
    }

    public String message() {
        return message;
    }
}
