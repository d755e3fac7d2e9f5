package app.ads;

import ads_mobile_sdk.yg1;

import db.n_2;

import i5.t_2;

/**
 * Passes the modifiers to the parent after a null check.
 */
public final class TypedModifiers extends yg1 {
    public TypedModifiers(t_2 modifiers) {
        n_2.f(modifiers, "modifiers");
        super(modifiers);
    }
}
