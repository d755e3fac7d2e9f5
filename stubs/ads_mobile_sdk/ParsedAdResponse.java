// Stand-in for an internal class of the Google Mobile Ads SDK: a parsed ad
// response (html, base url, ad JSON, ad mid and whether the slots hold a valid mid).
package ads_mobile_sdk;

import com.google.gson.JsonObject;

public class ParsedAdResponse {
    public ParsedAdResponse(String html, String baseUrl, JsonObject adJson, String adMid, boolean hasValidMid) {
    }
}
