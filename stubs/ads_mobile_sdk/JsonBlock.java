// Stand-in for an internal class of the Google Mobile Ads SDK: a block over
// a JSON object that app.ads.JsonBlockRunner runs; invoke() gives the object it was built on.
package ads_mobile_sdk;

import com.google.gson.JsonObject;

public final class JsonBlock {
    private final JsonObject json;

    public JsonBlock(JsonObject json) {
        this.json = json;
    }

    public Object invoke() {
        return json;
    }
}
