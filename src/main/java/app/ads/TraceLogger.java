/*
 * Formats trace-start lines, trace-completion lines and numbered messages as debug lines through
 * SdkLogger. Each method checks its arguments for null before logging.
 */
package app.ads;

import ads_mobile_sdk.TraceMetadata;
import ads_mobile_sdk.TraceMetaSet;
import ads_mobile_sdk.SdkLogger;
import ads_mobile_sdk.TraceSectionName;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public abstract class TraceLogger {
   public static void logTraceCompleted(TraceMetadata perTraceMeta, TraceMetaSet unused) {
      Intrinsics.checkNotNullParameter(perTraceMeta, "perTraceMeta");
      Intrinsics.checkNotNullParameter(unused, "unused");
      String outcome;
      if (perTraceMeta.succeeded) {
         outcome = "successfully";
      } else {
         outcome = "unsuccessfully";
      }

      // For example, a succeeded trace whose enum name is X and whose duration is 1500 ms logs
      // "Trace X completed successfully in 1500ms."
      SdkLogger.debug("Trace " + perTraceMeta.name.name() + " completed " + outcome + " in " + ads_mobile_sdk.BoxedDuration.inWholeMilliseconds(perTraceMeta.duration()) + "ms.");
   }

   public static void logTraceStarted(TraceSectionName cuiName, UUID rootTraceId) {
      Intrinsics.checkNotNullParameter(cuiName, "cuiName");
      Intrinsics.checkNotNullParameter(rootTraceId, "rootTraceId");
      SdkLogger.debug("Trace " + cuiName.name() + " started.");
   }

   public static void logMessage(String label, int number) {
      Intrinsics.checkNotNullParameter(label, "label");
      // The number comes first: logMessage("ready", 3) logs "3: ready".
      SdkLogger.debug(number + ": " + label);
   }
}
