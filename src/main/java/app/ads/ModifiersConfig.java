package app.ads;

import ads_mobile_sdk.AdModifierHolderBase;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * Rejects a null modifier map right after handing it to AdModifierHolderBase.
 */
public final class ModifiersConfig extends AdModifierHolderBase {
   public ModifiersConfig(Map modifiers) {
      super(modifiers);
      Intrinsics.checkNotNullParameter(modifiers, "modifiers");
   }
}
