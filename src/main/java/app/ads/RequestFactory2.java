package app.ads;

import ads_mobile_sdk.RequestComponent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a non-null builder in a new RequestComponent.
 */
public abstract class RequestFactory2 {
    public static RequestComponent build(ads_mobile_sdk.RequestComponentBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        return new RequestComponent(builder);
    }
}
