// Stand-in for an internal class of the Google Mobile Ads SDK: the component of one ad, made from the root component,
// the request, the format and two flags; adProvider provides the ad.
package ads_mobile_sdk;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;

import javax.inject.Provider;

public class AdComponent {
    public final Provider adProvider = InternalAppOpenAd::new;

    public AdComponent(RootComponent component, AdRequest request, AdRequest adRequest, RequestAdFormat adFormat, Boolean firstFlag,
            Boolean secondFlag) {
    }
}
