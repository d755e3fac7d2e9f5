package app.ads;

import ads_mobile_sdk.la2;
import ads_mobile_sdk.le3;
import ads_mobile_sdk.tt0;
import ads_mobile_sdk.wu0;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public abstract class TraceLogger {
   /**
    * Logs whether the trace finished successfully and how long it took; the second argument is
    * only null-checked.
    */
   public static void logTraceCompleted(la2 perTraceMeta, le3 unused) {
      Intrinsics.checkNotNullParameter(perTraceMeta, "perTraceMeta");
      Intrinsics.checkNotNullParameter(unused, "unused");
      String outcome;
      // The k flag picks the wording, so a false value logs "unsuccessfully" rather than skipping
      // the line.
      if (perTraceMeta.k) {
         outcome = "successfully";
      } else {
         outcome = "unsuccessfully";
      }

      tt0.b("Trace " + perTraceMeta.c.name() + " completed " + outcome + " in " + ob.a_2.x(perTraceMeta.c()) + "ms.");
   }

   /**
    * Only the name appears in the message; the root trace id is checked for null but not logged.
    */
   public static void logTraceStarted(wu0 cuiName, UUID rootTraceId) {
      Intrinsics.checkNotNullParameter(cuiName, "cuiName");
      Intrinsics.checkNotNullParameter(rootTraceId, "rootTraceId");
      tt0.b("Trace " + cuiName.name() + " started.");
   }

   /**
    * Writes the number before the label, for example "3: label".
    */
   public static void logMessage(String label, int number) {
      Intrinsics.checkNotNullParameter(label, "label");
      tt0.b(number + ": " + label);
   }
}
