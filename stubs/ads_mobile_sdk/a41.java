// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.a41 in the code): a parsed ad
// response (html, base url, ad JSON, ad mid and whether the slots hold a valid mid).
package ads_mobile_sdk;

import com.google.gson.JsonObject;

public class a41 {
    public a41(String html, String baseUrl, JsonObject adJson, String adMid, boolean hasValidMid) {
    }
}
