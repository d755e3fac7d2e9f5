// Stand-in for com.google.android.gms.ads.mediation.Adapter of Google Play services (not served here): a
// mediation adapter, which AdapterFactory wraps (type only).
package com.google.android.gms.ads.mediation;

public abstract class Adapter {
}
