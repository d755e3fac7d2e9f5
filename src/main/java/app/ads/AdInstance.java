/*
 * Contract for one loaded ad: trace metadata, a load that takes a Kotlin continuation, listener
 * setup from response info, the native handle, its response info and destruction.
 */
package app.ads;

import ads_mobile_sdk.TraceMetaSet;

import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;

public interface AdInstance {
    TraceMetaSet getTraceMeta();

    Object loadAd(kotlin.coroutines.Continuation callback);

    void setListener(ResponseInfo responseInfo);

    ads_mobile_sdk.AdConfiguration getNativeAdHandle();

    void destroy();

    ResponseInfo getResponseInfo();
}
