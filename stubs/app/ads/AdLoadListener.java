// Stand-in for an internal type of the Google Mobile Ads SDK (named app.ads.AdLoadListener in the code): is told
// that a load failed or that an ad loaded.
package app.ads;

import ads_mobile_sdk.AdHandle;
import ads_mobile_sdk.AdLoadResult;
import ads_mobile_sdk.LoadFailure;

import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;

import kotlin.coroutines.Continuation;

public interface AdLoadListener {
    Object onFailedToLoad(LoadFailure failure, ResponseInfo responseInfo, Continuation continuation);

    Object onLoaded(AdLoadResult result, AdHandle ad, ResponseInfo responseInfo, Continuation continuation);
}
