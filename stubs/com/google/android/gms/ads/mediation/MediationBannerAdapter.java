// Stand-in for com.google.android.gms.ads.mediation.MediationBannerAdapter of Google Play services (not served
// here): a legacy mediation adapter that serves banners (type only).
package com.google.android.gms.ads.mediation;

public interface MediationBannerAdapter extends MediationAdapter {
}
