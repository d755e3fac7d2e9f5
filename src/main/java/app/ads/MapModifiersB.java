package app.ads;

import ads_mobile_sdk.AdModifierHolderBase;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * Passes the modifiers map to the parent, then null-checks it.
 */
public final class MapModifiersB extends AdModifierHolderBase {
    public MapModifiersB(Map modifiers) {
        super(modifiers);
        Intrinsics.checkNotNullParameter(modifiers, "modifiers");
    }
}
