package app.ads;

import ads_mobile_sdk.bh2;
import ads_mobile_sdk.nk1;
import ads_mobile_sdk.ql0;
import ads_mobile_sdk.ue3;
import ads_mobile_sdk.wm0;
import ads_mobile_sdk.ym0;
import ads_mobile_sdk.zm0;

import java.io.File;

/**
 * Builds ym0 stores whose read errors are reported to the ue3 reporter and then replaced with a
 * default, so a failed read does not propagate.
 */
public abstract class ErrorHandlers {
   /**
    * On error, reports code 20307 and uses a fresh bh2.r() value instead.
    */
   public static ym0 createStore(File directory, StoreFactory config, ue3 reporter) {
      bh2 defaultValue = bh2.r();
      kotlin.jvm.functions.Function1 errorHandler = (kotlin.jvm.functions.Function1)(throwable) -> logErrorAsResult(reporter, (Throwable) throwable);
      return new ym0(directory, ((zm0)config).a, new wm0(defaultValue), errorHandler);
   }

   /**
    * On error, reports code 20309 and uses an empty byte array instead.
    */
   public static ym0 createStoreWithDefault(File directory, StoreFactory config, ue3 reporter) {
      byte[] defaultValue = new byte[0];
      kotlin.jvm.functions.Function1 errorHandler = (kotlin.jvm.functions.Function1)(throwable) -> reportAndReturnEmpty(reporter, (Throwable) throwable);
      return ((zm0)config).a(directory, defaultValue, errorHandler);
   }

   /**
    * Same as createStoreWithDefault, except the error is reported under code 20308, which keeps
    * the two stores apart in reports.
    */
   public static ym0 createStoreWithFallback(File directory, StoreFactory config, ue3 reporter) {
      byte[] fallbackValue = new byte[0];
      kotlin.jvm.functions.Function1 errorHandler = (kotlin.jvm.functions.Function1)(throwable) -> reportAndReturnEmptyBytes(reporter, (Throwable) throwable);
      return ((zm0)config).a(directory, fallbackValue, errorHandler);
   }

   /**
    * Returns a new bh2.r() so the failed read resolves to the default value.
    */
   public static bh2 logErrorAsResult(ue3 reporter, Throwable error) {
      ql0 eventId = ql0.EVENT_ID_UNSPECIFIED;
      ((nk1)reporter.a).a(20307, -1L, error, null);
      return bh2.r();
   }

   public static byte[] reportAndReturnEmpty(ue3 reporter, Throwable error) {
      ql0 eventId = ql0.EVENT_ID_UNSPECIFIED;
      ((nk1)reporter.a).a(20309, -1L, error, null);
      // A new empty array on every call, so callers never share one buffer.
      return new byte[0];
   }

   public static byte[] reportAndReturnEmptyBytes(ue3 reporter, Throwable error) {
      ql0 eventId = ql0.EVENT_ID_UNSPECIFIED;
      ((nk1)reporter.a).a(20308, -1L, error, null);
      return new byte[0];
   }
}
