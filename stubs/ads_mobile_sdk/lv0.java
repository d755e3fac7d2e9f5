// Stand-in for an internal exception of the Google Mobile Ads SDK (named ads_mobile_sdk.lv0 in the code): what a
// traced step turns a coroutine timeout into.
package ads_mobile_sdk;

import kotlinx.coroutines.TimeoutCancellationException;

public final class lv0 extends hu0 {
    public lv0(TimeoutCancellationException cause) {
        super(cause);
    }
}
