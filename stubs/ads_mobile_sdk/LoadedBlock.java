// Stand-in for an internal class of the Google Mobile Ads SDK:
// the block that tells one listener of a dispatcher that an ad loaded.
package ads_mobile_sdk;

import app.ads.AdLoadListener;

import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class LoadedBlock implements Function2 {
    private final Object listener;
    private final AdLoadResult result;
    private final AdHandle ad;
    private final ResponseInfo responseInfo;

    public LoadedBlock(String event, String key, Object listener, Continuation completion, AdLoadResult result,
            AdHandle ad, ResponseInfo responseInfo) {
        this.listener = listener;
        this.result = result;
        this.ad = ad;
        this.responseInfo = responseInfo;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (listener instanceof AdLoadListener) {
            return ((AdLoadListener) listener).onLoaded(result, ad, responseInfo, (Continuation) continuation);
        }
        return Unit.INSTANCE;
    }
}
