package app.ads;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps the builder after checking it is not null.
 */
public abstract class ComponentAssembler {
    public static ads_mobile_sdk.v6_2 create(ads_mobile_sdk.za_2 builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        return new ads_mobile_sdk.v6_2(builder);
    }
}
