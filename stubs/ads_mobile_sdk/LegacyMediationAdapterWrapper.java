// Stand-in for an internal class of the Google Mobile Ads SDK: the wrapper
// of a legacy mediation adapter.
package ads_mobile_sdk;

import app.ads.AdapterWrapper;

import com.google.android.gms.ads.mediation.MediationAdapter;

public class LegacyMediationAdapterWrapper implements AdapterWrapper {
    public LegacyMediationAdapterWrapper(MediationAdapter adapter) {
    }
}
