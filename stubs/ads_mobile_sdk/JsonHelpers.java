// Stand-in for an internal class of the Google Mobile Ads SDK: JSON
// helpers that read a member of an object or an element of an array, giving null or the default when it is
// missing or of another kind.
package ads_mobile_sdk;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class JsonHelpers {
    public static JsonArray getArray(JsonObject json, String key) {
        JsonElement element = json != null ? json.get(key) : null;
        return element != null && element.isJsonArray() ? element.getAsJsonArray() : null;
    }

    public static JsonObject getObject(JsonArray array, int index) {
        JsonElement element = index < array.size() ? array.get(index) : null;
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
    }

    public static String getString(JsonObject json, String key, String defaultValue) {
        JsonElement element = json.get(key);
        return element != null && element.isJsonPrimitive() ? element.getAsString() : defaultValue;
    }

    public static boolean getBoolean(JsonObject json, String key, boolean defaultValue) {
        JsonElement element = json.get(key);
        return element != null && element.isJsonPrimitive() ? element.getAsBoolean() : defaultValue;
    }
}
