package app.ads;

import ads_mobile_sdk.ac3;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps the builder after checking it is not null.
 */
public abstract class ModuleAssembler {
    public static ac3 create(ads_mobile_sdk.w8_2 builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        return new ac3(builder);
    }
}
