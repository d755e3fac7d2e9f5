// Stand-in for an internal class of the Google Mobile Ads SDK: the wrapper
// of a mediation adapter.
package ads_mobile_sdk;

import app.ads.AdapterWrapper;

import com.google.android.gms.ads.mediation.Adapter;

public class MediationAdapterWrapper implements AdapterWrapper {
    public MediationAdapterWrapper(Adapter adapter) {
    }
}
