package app.ads;

import ads_mobile_sdk.in1;

import kotlin.jvm.internal.Intrinsics;

public abstract class ConfigBuilderFactory {
    /**
     * Each call wraps the builder in a new in1; nothing is cached.
     */
    public static final in1 create(final ads_mobile_sdk.j3_2 builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        return new in1(builder);
    }
}
