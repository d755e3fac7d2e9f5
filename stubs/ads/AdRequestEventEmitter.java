// Stand-in for an internal interface of the Google Mobile Ads SDK (named ads.AdRequestEventEmitter in the code):
// told when SignalCollector starts collecting the signals of a request and when it has them.
package ads;

import com.google.android.libraries.ads.mobile.sdk.common.BaseRequest;

public interface AdRequestEventEmitter {
    void emit(BaseRequest request);

    void onSignalsCollected();
}
