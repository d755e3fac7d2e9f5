package app.ads;

import ads_mobile_sdk.le3;

import com.google.android.libraries.ads.mobile.sdk.common.y_2;

/**
 * Ad lifecycle covering loading, listener, response info and destroy.
 */
public interface AdInstance {
    le3 getTraceMeta();

    Object loadAd(kotlin.coroutines.Continuation callback);

    void setListener(y_2 responseInfo);

    ads_mobile_sdk.h1_2 getNativeAdHandle();

    void destroy();

    y_2 getResponseInfo();
}
