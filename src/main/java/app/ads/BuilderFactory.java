package app.ads;

import ads_mobile_sdk.yb3;

import kotlin.jvm.internal.Intrinsics;

public abstract class BuilderFactory {
    /**
     * Each call wraps the builder in a new yb3; nothing is cached.
     */
    public static final yb3 create(final ads_mobile_sdk.y7_2 builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        return new yb3(builder);
    }
}
