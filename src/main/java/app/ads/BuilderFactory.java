package app.ads;

import ads_mobile_sdk.PlainBuilderWrapper;

import kotlin.jvm.internal.Intrinsics;

public abstract class BuilderFactory {
    /**
     * Each call wraps the builder in a new PlainBuilderWrapper; nothing is cached.
     */
    public static final PlainBuilderWrapper create(final ads_mobile_sdk.PlainBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        return new PlainBuilderWrapper(builder);
    }
}
