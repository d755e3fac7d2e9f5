// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.xb0 in the code): the
// component of one ad, made from the root component, the request, the format and two flags; i provides the ad.
package ads_mobile_sdk;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;

import javax.inject.Provider;

public class xb0 {
    public final Provider i = sj2::new;

    public xb0(ba0 component, AdRequest request, AdRequest adRequest, pq2 adFormat, Boolean firstFlag,
            Boolean secondFlag) {
    }
}
