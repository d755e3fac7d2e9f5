package app.ads;

import ads_mobile_sdk.yg1;

import app.collect.t_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adds no state or behavior; the modifiers argument goes unchanged to yg1.
 */
public final class ModifierWrapper extends yg1 {
    public ModifierWrapper(final t_2 modifiers) {
        super(modifiers);
        Intrinsics.checkNotNullParameter(modifiers, "modifiers");
    }
}
