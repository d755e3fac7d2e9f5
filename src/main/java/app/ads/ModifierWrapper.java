package app.ads;

import ads_mobile_sdk.AdModifierHolderBase;

import com.google.common.collect.ImmutableMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adds no state or behavior; the modifiers argument goes unchanged to AdModifierHolderBase.
 */
public final class ModifierWrapper extends AdModifierHolderBase {
    public ModifierWrapper(final ImmutableMap modifiers) {
        super(modifiers);
        Intrinsics.checkNotNullParameter(modifiers, "modifiers");
    }
}
