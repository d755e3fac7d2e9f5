/*
 * Both helpers reject zero by throwing NullPointerException through throw null.
 */
package app.ads;

public abstract class IntHelpers {
   // Zero is not an accepted value in either helper.
   public static boolean isEqual(int value, int other) {
      if (value != 0) {
         boolean result;
         // A plain comparison: isEqual(5, 5) is true and isEqual(5, 4) is false.
         if (value == other) {
            result = true;
         } else {
            result = false;
         }

         return result;
      } else {
         throw null;
      }
   }

   public static int decrement(int value) {
      if (value != 0) {
         // Integer.MIN_VALUE wraps around to Integer.MAX_VALUE.
         return value - 1;
      } else {
         throw null;
      }
   }
}
