/*
 * Reads width, height and an optional fluid-height flag from a Gson JSON object into a
 * ParsedAdSize. If any read throws, it appends the failure message to the error's list and returns
 * null instead of a size.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class AdSizeParser {
   public static ads_mobile_sdk.ParsedAdSize parse(com.google.gson.JsonObject json) {
      Intrinsics.checkNotNullParameter(json, "json");

      ads_mobile_sdk.ParsedAdSize result;
      try {
         Intrinsics.checkNotNullParameter(json, "<this>");
         Intrinsics.checkNotNullParameter("width", "key");
         int width = json.get("width").getAsInt();
         Intrinsics.checkNotNullParameter(json, "<this>");
         Intrinsics.checkNotNullParameter("height", "key");
         int height = json.get("height").getAsInt();
         // A missing is_fluid_height key gives null here, which counts as false. A missing width
         // or height makes getAsInt throw.
         com.google.gson.JsonElement fluidHeight = json.get("is_fluid_height");
         boolean isFluidHeight = fluidHeight != null ? fluidHeight.getAsBoolean() : false;
         result = new ads_mobile_sdk.ParsedAdSize(width, height, isFluidHeight);
      } catch (Exception e) {
         List errors = ErrorFactory.createError(e, "t", e).q;
         // Some exceptions carry no message, such as a NullPointerException from a missing key. In
         // that case the class name is used, so a non-null entry is always appended.
         String message = e.getMessage();
         if(message == null) {
            message = e.getClass().getName();
         }

         Intrinsics.checkNotNull(message);
         errors.add(message);
         result = null;
      }

      return result;
   }
}
