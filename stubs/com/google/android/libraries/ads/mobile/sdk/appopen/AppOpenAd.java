// Stand-in for the Google Mobile Ads SDK's AppOpenAd: see StandInFullScreenAd.
package com.google.android.libraries.ads.mobile.sdk.appopen;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.LoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.StandInFullScreenAd;

public final class AppOpenAd extends StandInFullScreenAd {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * Ignores the request and always succeeds, unlike the SDK's load, which fetches an ad and
         * can fail.
         */
        public void load(AdRequest request, LoadCallback callback) {
            completeLoad(new AppOpenAd(), callback);
        }
    }
}
