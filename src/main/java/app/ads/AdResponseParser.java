package app.ads;

import ads_mobile_sdk.a41;
import ads_mobile_sdk.lh1;

import db.n_2;

/**
 * Reads "ad_json" on each step, so a missing key gives null fields instead of failing.
 */
public abstract class AdResponseParser {
    public static a41 parseAdResponse(y7.j_2 json) {
        n_2.f(json, "json");
        // Each missing key, or a missing value, gives a null string.
        y7.g_2 adHtml = json.J("ad_html");
        String responseString = adHtml != null ? adHtml.x() : null;
        y7.g_2 adBaseUrl = json.J("ad_base_url");
        String baseUrl = adBaseUrl != null ? adBaseUrl.x() : null;

        y7.g_2 adJson = json.J("ad_json");
        y7.j_2 adObject = adJson != null ? adJson.f() : null;

        String adMetadata = null;
        y7.g_2 adsJson = json.J("ad_json");
        // Takes ad_mid from the first entry of ad_json.ads; it stays null when that array or entry
        // is missing.
        y7.f_2 lhAdArray = lh1.d(adsJson != null ? adsJson.f() : null, "ads");
        if (lhAdArray != null) {
            y7.j_2 lhAdObject = lh1.a(lhAdArray, 0);
            if (lhAdObject != null) {
                adMetadata = lh1.a(lhAdObject, "ad_mid", "");
            }
        }

        // True only when the path slots[0].ads[0].ad_mid exists and passes nb.n_2.f0, with the
        // empty default counted as failing.
        boolean hasValidMidInSlots = false;
        y7.g_2 slotsJson = json.J("ad_json");
        if (slotsJson != null) {
            y7.j_2 adObject2 = slotsJson.f();
            if (adObject2 != null) {
                y7.f_2 slotsArray = lh1.d(adObject2, "slots");
                if (slotsArray != null) {
                    y7.j_2 slotsObject = lh1.a(slotsArray, 0);
                    if (slotsObject != null) {
                        y7.f_2 adsArray = lh1.d(slotsObject, "ads");
                        if (adsArray != null) {
                            y7.j_2 firstAdObject = lh1.a(adsArray, 0);
                            if (firstAdObject != null) {
                                String mid = lh1.a(firstAdObject, "ad_mid", "");
                                if (mid != null && !nb.n_2.f0(mid)) {
                                    hasValidMidInSlots = true;
                                }
                            }
                        }
                    }
                }
            }
        }

        return new a41(responseString, baseUrl, adObject, adMetadata, hasValidMidInSlots);
    }
}
