package app.ads;

import ads_mobile_sdk.ConfigBuilderWrapper;

import kotlin.jvm.internal.Intrinsics;

public abstract class ConfigBuilderFactory {
    /**
     * Each call wraps the builder in a new ConfigBuilderWrapper; nothing is cached.
     */
    public static final ConfigBuilderWrapper create(final ads_mobile_sdk.ConfigBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        return new ConfigBuilderWrapper(builder);
    }
}
