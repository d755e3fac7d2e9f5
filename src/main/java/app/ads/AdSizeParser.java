package app.ads;

import db.Intrinsics;

import java.util.List;

public abstract class AdSizeParser {
   public static ads_mobile_sdk.n1 parse(y7.j_2 json) {
      Intrinsics.f(json, "json");

      ads_mobile_sdk.n1 result;
      // A missing or non-integer width or height lands in the catch and gives null. A missing
      // is_fluid_height defaults to false.
      try {
         Intrinsics.f(json, "<this>");
         Intrinsics.f("width", "key");
         int width = json.J("width").d();
         Intrinsics.f(json, "<this>");
         Intrinsics.f("height", "key");
         int height = json.J("height").d();
         y7.g_2 fluidHeight = json.J("is_fluid_height");
         boolean isFluidHeight = fluidHeight != null ? fluidHeight.a() : false;
         result = new ads_mobile_sdk.n1(width, height, isFluidHeight);
      } catch (Exception e) {
         // The exception is recorded by appending its message, or its class name when there is
         // none, and then null is returned instead of throwing.
         List errors = ErrorFactory.createError(e, "t", e).q;
         String message = e.getMessage();
         if(message == null) {
            message = e.getClass().getName();
         }

         Intrinsics.c(message);
         errors.add(message);
         result = null;
      }

      return result;
   }
}
