// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.l32 in the code): the wrapper
// of a legacy mediation adapter.
package ads_mobile_sdk;

import app.ads.AdapterWrapper;

import com.google.android.gms.ads.mediation.MediationAdapter;

public class l32 implements AdapterWrapper {
    public l32(MediationAdapter adapter) {
    }
}
