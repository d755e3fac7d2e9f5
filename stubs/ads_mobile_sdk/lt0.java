// Stand-in for an internal exception of the Google Mobile Ads SDK (named ads_mobile_sdk.lt0 in the code): what a
// traced step turns a cancellation into.
package ads_mobile_sdk;

import java.util.concurrent.CancellationException;

public final class lt0 extends hu0 {
    public lt0(CancellationException cause) {
        super(cause);
    }
}
