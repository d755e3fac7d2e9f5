package app.ads;

import kotlin.jvm.internal.Intrinsics;

public abstract class DurationFactory {
   /**
    * Builds a Duration of amount in unit; key is only null-checked under the name keyName and is
    * not stored.
    */
   public static ob.a_2 createDuration(int amount, ob.d_2 unit, String key, String keyName) {
      long duration = ob.c_2.p(amount, unit);
      Intrinsics.checkNotNullParameter(key, keyName);
      return ob.a_2.m(duration);
   }
}
