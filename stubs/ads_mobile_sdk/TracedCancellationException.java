// Stand-in for an internal exception of the Google Mobile Ads SDK: what a
// traced step turns a cancellation into.
package ads_mobile_sdk;

import java.util.concurrent.CancellationException;

public final class TracedCancellationException extends SdkFailureException {
    public TracedCancellationException(CancellationException cause) {
        super(cause);
    }
}
