package app.ads;

import ads_mobile_sdk.AdModifierHolderBase;

import kotlin.jvm.internal.Intrinsics;

import ads_mobile_sdk.AdModifiers;

/**
 * Passes the modifiers to the parent, then null-checks them.
 */
public final class TypedModifiers extends AdModifierHolderBase {
    public TypedModifiers(AdModifiers modifiers) {
        super(modifiers);
        Intrinsics.checkNotNullParameter(modifiers, "modifiers");
    }
}
