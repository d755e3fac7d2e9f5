// Stand-in for com.google.android.gms.ads.mediation.MediationNativeAdapter of Google Play services (not served
// here): a legacy mediation adapter that serves native ads (type only).
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdapter extends MediationAdapter {
}
