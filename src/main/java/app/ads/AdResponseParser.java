/*
 * Reads a Gson response object into a ParsedAdResponse. The HTML and base URL are copied as
 * strings and the ad_json object is passed through as is. The metadata comes from
 * ad_json.ads[0].ad_mid, and a flag records whether slots[0].ads[0].ad_mid is non-blank. Each of
 * these values is looked up on its own, so a missing part affects only its own field.
 */
package app.ads;

import ads_mobile_sdk.ParsedAdResponse;
import ads_mobile_sdk.JsonHelpers;

import kotlin.jvm.internal.Intrinsics;

public abstract class AdResponseParser {
    public static ParsedAdResponse parseAdResponse(com.google.gson.JsonObject json) {
        Intrinsics.checkNotNullParameter(json, "json");
        com.google.gson.JsonElement adHtml = json.get("ad_html");
        String responseString = adHtml != null ? adHtml.getAsString() : null;
        com.google.gson.JsonElement adBaseUrl = json.get("ad_base_url");
        String baseUrl = adBaseUrl != null ? adBaseUrl.getAsString() : null;

        com.google.gson.JsonElement adJson = json.get("ad_json");
        // getAsJsonObject expects ad_json to be a JSON object; for other element types Gson throws
        // IllegalStateException.
        com.google.gson.JsonObject adObject = adJson != null ? adJson.getAsJsonObject() : null;

        String adMetadata = null;
        com.google.gson.JsonElement adsJson = json.get("ad_json");
        // ad_json is looked up again here. When it is absent, null is handed to
        // JsonHelpers.getArray, and its result decides whether metadata stays null.
        com.google.gson.JsonArray topLevelAds = JsonHelpers.getArray(adsJson != null ? adsJson.getAsJsonObject() : null, "ads");
        if (topLevelAds != null) {
            com.google.gson.JsonObject firstAd = JsonHelpers.getObject(topLevelAds, 0);
            if (firstAd != null) {
                // adMetadata stays null unless a first ad object is found; after that, a missing
                // ad_mid yields the "" default. So null and "" mean different things to the
                // consumer.
                adMetadata = JsonHelpers.getString(firstAd, "ad_mid", "");
            }
        }

        // True only when the path slots[0].ads[0].ad_mid exists and is not blank (StringsKt.isBlank), with the
        // empty default counted as failing.
        boolean hasValidMidInSlots = false;
        com.google.gson.JsonElement slotsJson = json.get("ad_json");
        if (slotsJson != null) {
            com.google.gson.JsonObject adJsonObject = slotsJson.getAsJsonObject();
            if (adJsonObject != null) {
                com.google.gson.JsonArray slotsArray = JsonHelpers.getArray(adJsonObject, "slots");
                if (slotsArray != null) {
                    com.google.gson.JsonObject slotsObject = JsonHelpers.getObject(slotsArray, 0);
                    if (slotsObject != null) {
                        com.google.gson.JsonArray adsArray = JsonHelpers.getArray(slotsObject, "ads");
                        if (adsArray != null) {
                            com.google.gson.JsonObject firstAdObject = JsonHelpers.getObject(adsArray, 0);
                            if (firstAdObject != null) {
                                String mid = JsonHelpers.getString(firstAdObject, "ad_mid", "");
                                if (mid != null && !kotlin.text.StringsKt.isBlank(mid)) {
                                    hasValidMidInSlots = true;
                                }
                            }
                        }
                    }
                }
            }
        }

        // The constructor order is HTML, base URL, ad_json object, metadata, then the slot flag.
        return new ParsedAdResponse(responseString, baseUrl, adObject, adMetadata, hasValidMidInSlots);
    }
}
