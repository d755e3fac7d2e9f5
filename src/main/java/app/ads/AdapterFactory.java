package app.ads;

import ads_mobile_sdk.l32;
import ads_mobile_sdk.nm1;
import ads_mobile_sdk.pq2;
import ads_mobile_sdk.uv2;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.ads.mediation.rtb.RtbAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class AdapterFactory {

    // Bits 2, 4 and 8 of defaultMask reset useRtb, excludeLegacy and requestType to their defaults.
    public static AdapterWrapper create(AdapterFactory factory, String adapterClassName, boolean useRtb, boolean excludeLegacy, pq2 requestType, int defaultMask) {
        if ((defaultMask & 2) != 0) {
            useRtb = false;
        }
        if ((defaultMask & 4) != 0) {
            excludeLegacy = false;
        }
        if ((defaultMask & 8) != 0) {
            requestType = pq2.UNKNOWN;
        }
        Intrinsics.checkNotNullParameter(adapterClassName, "adapterClassName");
        Intrinsics.checkNotNullParameter(requestType, "requestType");
        // Any failure to load or build the class, such as a missing class, no no-argument
        // constructor or a throwing constructor, returns null instead of propagating.
        try {
            Object adapter = Class.forName(adapterClassName).getDeclaredConstructor(null).newInstance(null);
            // With useRtb set, only an RtbAdapter is wrapped; any other instance returns null.
            if (useRtb) {
                if (adapter instanceof RtbAdapter) {
                    return new uv2((RtbAdapter) adapter);
                }
            } else {
                if (adapter instanceof com.google.android.gms.ads.mediation.MediationAdapter) {
                    com.google.android.gms.ads.mediation.MediationAdapter legacyAdapter = (com.google.android.gms.ads.mediation.MediationAdapter) adapter;
                    // Wrapped only when the adapter implements the interface matching requestType
                    // and excludeLegacy is false; UNKNOWN never matches.
                    if ((requestType == pq2.BANNER && legacyAdapter instanceof MediationBannerAdapter
                            || requestType == pq2.INTERSTITIAL && legacyAdapter instanceof MediationInterstitialAdapter
                            || requestType == pq2.NATIVE && legacyAdapter instanceof MediationNativeAdapter) && !excludeLegacy) {
                        return new l32((com.google.android.gms.ads.mediation.MediationAdapter) adapter);
                    }
                }
                // Reached even when the MediationAdapter check fails.
                if (adapter instanceof com.google.android.gms.ads.mediation.Adapter) {
                    return new nm1((com.google.android.gms.ads.mediation.Adapter) adapter);
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }
}
