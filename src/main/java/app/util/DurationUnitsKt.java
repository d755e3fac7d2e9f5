/*
 * Converts whole seconds, minutes, hours or days to milliseconds by long multiplication; for
 * example, daysToMillis(2) returns 172800000.
 */
package app.util;

public abstract class DurationUnitsKt {
   public static final long secondsToMillis(long seconds) {
      return seconds * 1000;
   }

   public static final long minutesToMillis(long minutes) {
      return minutes * 60000;
   }

   public static final long hoursToMillis(long hours) {
      return hours * 3600000;
   }

   public static final long daysToMillis(long days) {
      return days * 86400000;
   }
}
