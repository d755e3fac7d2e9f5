/*
 * Turns millisecond counts into compact elapsed-time text and formats timestamps as day-month-year
 * dates in a given locale.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public abstract class DurationFormatKt {
   public static final String formatElapsed(long millis) {
      return formatDuration(millis);
   }

   /**
    * Leading units that are zero are dropped, but once a larger unit appears every smaller one
    * follows even if zero: 90061000 gives "1D 1H 1M 1S", 3600000 gives "1H 0M 0S", and 5000 gives
    * "5S".
    */
   public static final String formatDuration(long millis) {
      int seconds = (int)(millis / 1000) % 60;
      int minutes = (int)(millis / 60000 % 60);
      int hours = (int)(millis / 3600000 % 24);
      int days = (int)(millis / 86400000);
      if (days > 0) {
         return daysPart(days) + " " + hoursPart(hours) + " " + minutesPart(minutes) + " " + secondsPart(seconds);
      } else if (hours > 0) {
         return hoursPart(hours) + " " + minutesPart(minutes) + " " + secondsPart(seconds);
      } else {
         return minutes > 0 ? minutesPart(minutes) + " " + secondsPart(seconds) : secondsPart(seconds);
      }
   }

   private static final String daysPart(int days) {
      return days + "D";
   }

   private static final String hoursPart(int hours) {
      return hours + "H";
   }

   private static final String minutesPart(int minutes) {
      return minutes + "M";
   }

   private static final String secondsPart(int seconds) {
      return seconds + "S";
   }

   public static final String formatDate(long millis, Locale locale) {
      Intrinsics.checkNotNullParameter(locale, "locale");
      // Uses the pattern d MMM yyyy in the default time zone, so the same millis can show a
      // different day on devices in other zones.
      SimpleDateFormat sdf = new SimpleDateFormat("d MMM yyyy", locale);
      Date date = new Date(millis);
      String formatted = sdf.format(date);
      Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
      return formatted;
   }
}
