package app.ads;

import db.n_2;

/**
 * Wraps the builder after checking it is not null.
 */
public abstract class ServiceAssembler {
    public static ads_mobile_sdk.du create(ads_mobile_sdk.f_2 builder) {
        n_2.f(builder, "builder");
        return new ads_mobile_sdk.du(builder);
    }
}
