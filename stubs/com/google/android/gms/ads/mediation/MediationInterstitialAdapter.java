// Stand-in for com.google.android.gms.ads.mediation.MediationInterstitialAdapter of Google Play services (not served
// here): a legacy mediation adapter that serves interstitials (type only).
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAdapter extends MediationAdapter {
}
