// Stand-in for com.google.android.gms.ads.mediation.MediationAdapter of Google Play services (not served here):
// a legacy mediation adapter, which AdapterFactory wraps (type only).
package com.google.android.gms.ads.mediation;

public interface MediationAdapter {
}
