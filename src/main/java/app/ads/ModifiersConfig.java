package app.ads;

import ads_mobile_sdk.yg1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * Rejects a null modifier map right after handing it to yg1.
 */
public final class ModifiersConfig extends yg1 {
   public ModifiersConfig(Map modifiers) {
      super(modifiers);
      Intrinsics.checkNotNullParameter(modifiers, "modifiers");
   }
}
