/*
 * Factory that null-checks a builder and wraps it in an AssemblerBuilderWrapper. A null builder
 * throws before anything is built.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

public abstract class ComponentAssembler {
    public static ads_mobile_sdk.AssemblerBuilderWrapper create(ads_mobile_sdk.AssemblerBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        return new ads_mobile_sdk.AssemblerBuilderWrapper(builder);
    }
}
