/*
 * Converts a Gson click-protection object into a ClickProtectionConfig. Two strings and two
 * booleans are read with defaults, and each element of allowed_headers becomes a string in a new
 * list. On any exception, the message is appended to the q list of an error built by ErrorFactory,
 * and the fallback described on the method is used.
 */
package app.ads;

import ads_mobile_sdk.JsonHelpers;
import ads_mobile_sdk.ClickProtectionConfig;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ClickParser {
   /**
    * Any exception while parsing yields an empty ClickProtectionConfig, never null, and the failure message is
    * recorded.
    */
   public static ClickProtectionConfig parseClickResponse(com.google.gson.JsonObject json) {
      Intrinsics.checkNotNullParameter(json, "json");
      ClickProtectionConfig result;
      try {
         String clickString = JsonHelpers.getString(json, "click_string", "");
         String reportUrl = JsonHelpers.getString(json, "report_url", "");
         int index = 0;
         boolean nonMaliciousReportingEnabled = JsonHelpers.getBoolean(json, "non_malicious_reporting_enabled", false);
         boolean protectionEnabled = JsonHelpers.getBoolean(json, "protection_enabled", false);
         com.google.gson.JsonArray headerArray = JsonHelpers.getArray(json, "allowed_headers");
         ArrayList allowedHeaders = new ArrayList<>();
         if (headerArray != null) {
            for (Object item : headerArray) {
               int nextIndex = index + 1;
               // index becomes negative only after Integer.MAX_VALUE increments, and at that point
               // throwIndexOverflow throws.
               if (index < 0) {
                  CollectionsKt.throwIndexOverflow();
               }

               com.google.gson.JsonElement value = (com.google.gson.JsonElement) item;
               // A JSON null or object element passes this check but makes getAsString throw,
               // which abandons the whole parse through the catch.
               Intrinsics.checkNotNull(value);
               String header = value.getAsString();
               if (header != null) {
                  allowedHeaders.add(header);
               }

               index = nextIndex;
            }
         }

         result = new ClickProtectionConfig(clickString, reportUrl, nonMaliciousReportingEnabled, protectionEnabled, allowedHeaders);
      } catch (Exception e) {
         // Record the failure reason and fall back to an empty response
         List messages = ErrorFactory.createError(e, "t", e).q;
         String message = e.getMessage();
         if (message == null) {
            // Falls back to the class name so that the recorded entry is never null.
            message = e.getClass().getName();
         }

         Intrinsics.checkNotNull(message);
         messages.add(message);
         result = null;
      }

      // Callers always get a ClickProtectionConfig back, never null.
      return result == null ? new ClickProtectionConfig() : result;
   }
}
