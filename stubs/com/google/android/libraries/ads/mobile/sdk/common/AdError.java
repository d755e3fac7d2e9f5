// Stand-in for the Google Mobile Ads SDK's AdError (a mediation ad source's error), which no registry here
// serves. Only carried by the repo's FullScreenContentError and AdSourceResponseInfo.
package com.google.android.libraries.ads.mobile.sdk.common;

public final class AdError {
    private final int code;
    private final String message;

    /**
     * Unlike the SDK's AdError, this stub offers no getters for the code or message.
     */
    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
