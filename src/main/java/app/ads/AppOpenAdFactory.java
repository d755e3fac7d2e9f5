package app.ads;

import ads_mobile_sdk.ba0;
import ads_mobile_sdk.ot0;
import ads_mobile_sdk.pq2;
import ads_mobile_sdk.sj2;
import ads_mobile_sdk.xb0;

public final class AppOpenAdFactory {
    /**
     * Builds an APP_OPEN ad from the shared component; it calls getClass() on the config, so a
     * null config fails early.
     */
    public static sj2 createAppOpenAd(com.google.android.libraries.ads.mobile.sdk.common.AdRequest requestConfig) {
        JsonConstants.INSTANCE.getClass();
        ba0 component = ((ba0) ot0.c.getValue()).c;
        requestConfig.getClass();
        pq2 adType = pq2.APP_OPEN;
        Boolean flag = Boolean.FALSE;

        // Passes the config in two argument slots and false for both flags; the ad comes from the
        // i field on each call.
        return (sj2) new xb0(component, requestConfig, requestConfig, adType, flag, flag).i.get();
    }
}
