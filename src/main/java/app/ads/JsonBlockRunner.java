package app.ads;

import ads_mobile_sdk.cu0;
import ads_mobile_sdk.u23;
import ads_mobile_sdk.xt0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs the block, turning its value into a success outcome and any Exception into a failure
 * outcome.
 */
public abstract class JsonBlockRunner {
    public static Outcome runJsonBlock(com.google.gson.JsonObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        u23 block = new u23(jsonObject);
        Intrinsics.checkNotNullParameter(block, "block");
        try {
            return new cu0(block.invoke());
        } catch (Exception e) {
            // Only Exception is caught, so an Error still propagates.
            return new xt0(e, null, null, 6);
        }
    }
}
