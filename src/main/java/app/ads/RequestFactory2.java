package app.ads;

import ads_mobile_sdk.nu0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a non-null builder in a new nu0.
 */
public abstract class RequestFactory2 {
    public static nu0 build(ads_mobile_sdk.h5_2 builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        return new nu0(builder);
    }
}
