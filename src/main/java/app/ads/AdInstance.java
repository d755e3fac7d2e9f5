package app.ads;

import ads_mobile_sdk.le3;

import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;

/**
 * Ad lifecycle covering loading, listener, response info and destroy.
 */
public interface AdInstance {
    le3 getTraceMeta();

    Object loadAd(kotlin.coroutines.Continuation callback);

    void setListener(ResponseInfo responseInfo);

    ads_mobile_sdk.h1_2 getNativeAdHandle();

    void destroy();

    ResponseInfo getResponseInfo();
}
