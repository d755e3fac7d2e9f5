package app.util;

public abstract class DurationUnitsKt {
   /**
    * Plain long multiplication, which can overflow silently for huge inputs.
    */
   public static final long secondsToMillis(long seconds) {
      return seconds * (long)1000;
   }

   public static final long minutesToMillis(long minutes) {
      return minutes * (long)60000;
   }

   public static final long hoursToMillis(long hours) {
      return hours * (long)3600000;
   }

   public static final long daysToMillis(long days) {
      return days * (long)86400000;
   }
}
