// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.uv2 in the code): the wrapper
// of a real-time-bidding mediation adapter.
package ads_mobile_sdk;

import app.ads.AdapterWrapper;

import com.google.android.gms.ads.mediation.rtb.RtbAdapter;

public class uv2 implements AdapterWrapper {
    public uv2(RtbAdapter adapter) {
    }
}
