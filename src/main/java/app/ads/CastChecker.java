package app.ads;

public abstract class CastChecker {
   // Any non-null value is rejected as an invalid cast.
   public static void requireNull(Object value) {
      if (value != null) {
         // Null passes without effect; this exception carries no message.
         throw new ClassCastException();
      }
   }
}
