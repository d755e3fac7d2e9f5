package app.ads;

import ads_mobile_sdk.yg1;

import db.n_2;

import java.util.Map;

/**
 * Rejects a null modifier map before handing it to yg1.
 */
public final class ModifiersConfig extends yg1 {
   public ModifiersConfig(Map modifiers) {
      n_2.f(modifiers, "modifiers");
      super(modifiers);
   }
}
