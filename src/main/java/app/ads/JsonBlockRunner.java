/*
 * Runs a JsonBlock over a JSON object and wraps the outcome. A normal return becomes a
 * SuccessOutcome carrying the value.
 */
package app.ads;

import ads_mobile_sdk.SuccessOutcome;
import ads_mobile_sdk.JsonBlock;
import ads_mobile_sdk.ExceptionFailure;

import kotlin.jvm.internal.Intrinsics;

public abstract class JsonBlockRunner {
    public static Outcome runJsonBlock(com.google.gson.JsonObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        JsonBlock block = new JsonBlock(jsonObject);
        Intrinsics.checkNotNullParameter(block, "block");
        try {
            return new SuccessOutcome(block.invoke());
        } catch (Exception e) {
            return new ExceptionFailure(e, null, null, 6);
        }
    }
}
