/*
 * Passes the modifiers map straight to AdModifierHolderBase. It throws only after the superclass
 * constructor has already received any null map.
 */
package app.ads;

import ads_mobile_sdk.AdModifierHolderBase;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class ModifierList extends AdModifierHolderBase {
   public ModifierList(Map modifiers) {
      super(modifiers);
      Intrinsics.checkNotNullParameter(modifiers, "modifiers");
   }
}
