// Stand-in for an internal class of the Google Mobile Ads SDK: the wrapper
// of a real-time-bidding mediation adapter.
package ads_mobile_sdk;

import app.ads.AdapterWrapper;

import com.google.android.gms.ads.mediation.rtb.RtbAdapter;

public class RtbMediationAdapterWrapper implements AdapterWrapper {
    public RtbMediationAdapterWrapper(RtbAdapter adapter) {
    }
}
