/*
 * Loads a mediation adapter class by name through its no-argument constructor and wraps it in one
 * of three wrapper types. The choice depends on useRtb, the request format and the interfaces the
 * adapter implements. With useRtb set, only an RtbAdapter yields a wrapper. Otherwise a
 * format-matching legacy MediationAdapter wins unless excludeLegacy is set, and an Adapter is the
 * fallback. Any mismatch or reflection failure returns null.
 */
package app.ads;

import ads_mobile_sdk.LegacyMediationAdapterWrapper;
import ads_mobile_sdk.MediationAdapterWrapper;
import ads_mobile_sdk.RequestAdFormat;
import ads_mobile_sdk.RtbMediationAdapterWrapper;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.ads.mediation.rtb.RtbAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class AdapterFactory {

    // Bits 2, 4 and 8 of defaultMask reset useRtb, excludeLegacy and requestType to their defaults.
    public static AdapterWrapper create(AdapterFactory factory, String adapterClassName, boolean useRtb, boolean excludeLegacy, RequestAdFormat requestType, int defaultMask) {
        if ((defaultMask & 2) != 0) {
            useRtb = false;
        }
        if ((defaultMask & 4) != 0) {
            excludeLegacy = false;
        }
        if ((defaultMask & 8) != 0) {
            requestType = RequestAdFormat.UNKNOWN;
        }
        // The null checks run after the mask defaults are applied, so with bit 8 set a null
        // requestType becomes UNKNOWN and passes.
        Intrinsics.checkNotNullParameter(adapterClassName, "adapterClassName");
        Intrinsics.checkNotNullParameter(requestType, "requestType");
        try {
            // A missing class, a missing constructor or a constructor that throws all land in the
            // catch below and give null.
            Object adapter = Class.forName(adapterClassName).getDeclaredConstructor(null).newInstance(null);
            if (useRtb) {
                if (adapter instanceof RtbAdapter) {
                    return new RtbMediationAdapterWrapper((RtbAdapter) adapter);
                }
            } else {
                if (adapter instanceof com.google.android.gms.ads.mediation.MediationAdapter) {
                    com.google.android.gms.ads.mediation.MediationAdapter legacyAdapter = (com.google.android.gms.ads.mediation.MediationAdapter) adapter;
                    // A request type of UNKNOWN never matches here, so a legacy adapter is then
                    // wrapped only if it also implements Adapter.
                    if ((requestType == RequestAdFormat.BANNER && legacyAdapter instanceof MediationBannerAdapter
                            || requestType == RequestAdFormat.INTERSTITIAL && legacyAdapter instanceof MediationInterstitialAdapter
                            || requestType == RequestAdFormat.NATIVE && legacyAdapter instanceof MediationNativeAdapter) && !excludeLegacy) {
                        return new LegacyMediationAdapterWrapper((com.google.android.gms.ads.mediation.MediationAdapter) adapter);
                    }
                }
                // Reached even when the MediationAdapter check fails.
                if (adapter instanceof com.google.android.gms.ads.mediation.Adapter) {
                    return new MediationAdapterWrapper((com.google.android.gms.ads.mediation.Adapter) adapter);
                }
            }
            // Reached when useRtb is set but the instance is not an RtbAdapter, or when neither
            // mediation interface applies.
            return null;
        } catch (Exception e) {
            return null;
        }
    }
}
