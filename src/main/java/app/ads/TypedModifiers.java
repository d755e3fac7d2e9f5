package app.ads;

import ads_mobile_sdk.AdModifierHolderBase;

import kotlin.jvm.internal.Intrinsics;

import i5.t_2;

/**
 * Passes the modifiers to the parent, then null-checks them.
 */
public final class TypedModifiers extends AdModifierHolderBase {
    public TypedModifiers(t_2 modifiers) {
        super(modifiers);
        Intrinsics.checkNotNullParameter(modifiers, "modifiers");
    }
}
