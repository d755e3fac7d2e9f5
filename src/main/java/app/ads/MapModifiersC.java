package app.ads;

import ads_mobile_sdk.yg1;

import db.n_2;

import java.util.Map;

/**
 * Passes the modifiers map to the parent after a null check.
 */
public final class MapModifiersC extends yg1 {
    public MapModifiersC(Map modifiers) {
        n_2.f(modifiers, "modifiers");
        super(modifiers);
    }
}
