/*
 * Factory that null-checks a builder and builds a ServiceGraphComponent from it.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

public abstract class ServiceAssembler {
    public static ads_mobile_sdk.ServiceGraphComponent create(ads_mobile_sdk.ServiceGraphComponentBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        return new ads_mobile_sdk.ServiceGraphComponent(builder);
    }
}
