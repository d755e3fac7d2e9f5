package app.ads;

import db.n_2;

/**
 * Wraps the builder after checking it is not null.
 */
public abstract class ComponentAssembler {
    public static ads_mobile_sdk.v6_2 create(ads_mobile_sdk.za_2 builder) {
        n_2.f(builder, "builder");
        return new ads_mobile_sdk.v6_2(builder);
    }
}
