package app.ads;

import ads_mobile_sdk.ErrorBuilder;
import ads_mobile_sdk.ErrorReport;
import ads_mobile_sdk.Errors;

import kotlin.jvm.internal.Intrinsics;

public abstract class ErrorFactory {
   /**
    * paramName is only the name used in the null check on exception; exception itself is not stored in the report.
    */
   public static ErrorReport createError(Exception exception, String paramName, Exception cause) {
      Intrinsics.checkNotNullParameter(exception, paramName);
      ErrorBuilder builder = Errors.builder();
      builder.setCause(cause);
      return builder.build();
   }
}
