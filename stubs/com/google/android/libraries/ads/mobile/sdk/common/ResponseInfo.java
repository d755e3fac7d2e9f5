// Stand-in for the Google Mobile Ads SDK's ResponseInfo (also named common.y_2; its c() is
// getLoadedAdSourceResponseInfo()): which ad source filled a request.
package com.google.android.libraries.ads.mobile.sdk.common;

public final class ResponseInfo {
    private final AdSourceResponseInfo loadedAdSourceResponseInfo;

    public ResponseInfo(AdSourceResponseInfo loadedAdSourceResponseInfo) {
        this.loadedAdSourceResponseInfo = loadedAdSourceResponseInfo;
    }

    public AdSourceResponseInfo getLoadedAdSourceResponseInfo() {
        return loadedAdSourceResponseInfo;
    }

    /** The response every stand-in ad carries: filled by no network. */
    public static ResponseInfo standIn() {
        return new ResponseInfo(new AdSourceResponseInfo("", 0L, null, null, "stand-in", "0", "", ""));
    }
}
