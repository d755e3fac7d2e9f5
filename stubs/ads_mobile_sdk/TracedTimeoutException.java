// Stand-in for an internal exception of the Google Mobile Ads SDK: what a
// traced step turns a coroutine timeout into.
package ads_mobile_sdk;

import kotlinx.coroutines.TimeoutCancellationException;

public final class TracedTimeoutException extends SdkFailureException {
    public TracedTimeoutException(TimeoutCancellationException cause) {
        super(cause);
    }
}
