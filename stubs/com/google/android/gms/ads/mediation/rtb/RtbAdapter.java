// Stand-in for com.google.android.gms.ads.mediation.rtb.RtbAdapter of Google Play services (not served
// here): a real-time-bidding mediation adapter, which AdapterFactory wraps (type only).
package com.google.android.gms.ads.mediation.rtb;

public abstract class RtbAdapter {
}
