package app.ads;

import ads_mobile_sdk.ErrorBuilder;
import ads_mobile_sdk.ErrorReport;
import ads_mobile_sdk.Errors;

import kotlin.jvm.internal.Intrinsics;

public abstract class ErrorFactory {
   /**
    * message is only the name used in the null check on e; e itself is not stored in the report.
    */
   public static ErrorReport createError(Exception e, String message, Exception sourceException) {
      Intrinsics.checkNotNullParameter(e, message);
      ErrorBuilder builder = Errors.builder();
      builder.setCause(sourceException);
      return builder.build();
   }
}
