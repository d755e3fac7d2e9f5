// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.du0 in the code): a failure
// with a message, c(); SignalCollector makes one from a timeout.
package ads_mobile_sdk;

import kotlinx.coroutines.TimeoutCancellationException;

public final class du0 extends wt0 {
    private String message;
    private TimeoutCancellationException timeout;
    private int kind;

    public du0(TimeoutCancellationException timeout, int kind) {
        this.timeout = timeout;
        this.kind = kind;
    }

    public String c() {
        return message;
    }
}
