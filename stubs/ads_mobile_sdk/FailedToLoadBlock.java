// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.FailedToLoadBlock in the
// code): the block that tells one listener of a dispatcher that a load failed.
package ads_mobile_sdk;

import app.ads.AdLoadListener;

import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class FailedToLoadBlock implements Function2 {
    private final Object listener;
    private final LoadFailure failure;
    private final ResponseInfo responseInfo;

    public FailedToLoadBlock(String event, String key, Object listener, Continuation completion,
            LoadFailure failure, ResponseInfo responseInfo) {
        this.listener = listener;
        this.failure = failure;
        this.responseInfo = responseInfo;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (listener instanceof AdLoadListener) {
            return ((AdLoadListener) listener).onFailedToLoad(failure, responseInfo, (Continuation) continuation);
        }
        return Unit.INSTANCE;
    }
}
