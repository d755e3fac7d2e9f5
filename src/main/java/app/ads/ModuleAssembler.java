/*
 * Factory that null-checks a builder and builds a GraphModule from it.
 */
package app.ads;

import ads_mobile_sdk.GraphModule;

import kotlin.jvm.internal.Intrinsics;

public abstract class ModuleAssembler {
    public static GraphModule create(ads_mobile_sdk.GraphModuleBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        return new GraphModule(builder);
    }
}
