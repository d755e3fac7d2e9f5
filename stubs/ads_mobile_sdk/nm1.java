// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.nm1 in the code): the wrapper
// of a mediation adapter.
package ads_mobile_sdk;

import app.ads.AdapterWrapper;

import com.google.android.gms.ads.mediation.Adapter;

public class nm1 implements AdapterWrapper {
    public nm1(Adapter adapter) {
    }
}
