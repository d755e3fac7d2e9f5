/*
 * Three factories build FileStore instances, and each pairs its store with an error handler. Each
 * handler reports the throwable under its own code and returns a default value. createStore builds
 * the FileStore directly around a FileStoreValue default. The other two go through
 * FileStoreFactory.create with an empty byte array as the default.
 */
package app.ads;

import ads_mobile_sdk.FileStoreValue;
import ads_mobile_sdk.EventReporter;
import ads_mobile_sdk.EventId;
import ads_mobile_sdk.EventReporterHolder;
import ads_mobile_sdk.FileStoreDefault;
import ads_mobile_sdk.FileStore;
import ads_mobile_sdk.FileStoreFactory;

import java.io.File;

/**
 * Builds FileStore stores whose read errors are reported to the EventReporterHolder reporter and then replaced with a
 * default, so a failed read does not propagate.
 */
public abstract class ErrorHandlers {
   /**
    * On error, reports code 20307 and uses a fresh FileStoreValue.getDefaultInstance() value instead.
    */
   public static FileStore createStore(File directory, StoreFactory config, EventReporterHolder reporter) {
      FileStoreValue defaultValue = FileStoreValue.getDefaultInstance();
      kotlin.jvm.functions.Function1 errorHandler = (kotlin.jvm.functions.Function1)(throwable) -> logErrorAsResult(reporter, (Throwable) throwable);
      // config must be a FileStoreFactory at runtime; any other StoreFactory fails here with
      // ClassCastException.
      return new FileStore(directory, ((FileStoreFactory)config).serializer, new FileStoreDefault(defaultValue), errorHandler);
   }

   public static FileStore createStoreWithDefault(File directory, StoreFactory config, EventReporterHolder reporter) {
      byte[] defaultValue = new byte[0];
      // Each store reports under its own code: 20307 for createStore, 20309 here, and 20308 for
      // createStoreWithFallback.
      kotlin.jvm.functions.Function1 errorHandler = (kotlin.jvm.functions.Function1)(throwable) -> reportAndReturnEmpty(reporter, (Throwable) throwable);
      return ((FileStoreFactory)config).create(directory, defaultValue, errorHandler);
   }

   public static FileStore createStoreWithFallback(File directory, StoreFactory config, EventReporterHolder reporter) {
      byte[] fallbackValue = new byte[0];
      kotlin.jvm.functions.Function1 errorHandler = (kotlin.jvm.functions.Function1)(throwable) -> reportAndReturnEmptyBytes(reporter, (Throwable) throwable);
      return ((FileStoreFactory)config).create(directory, fallbackValue, errorHandler);
   }

   /**
    * Returns a new FileStoreValue.getDefaultInstance() so the failed read resolves to the default value.
    */
   public static FileStoreValue logErrorAsResult(EventReporterHolder reporter, Throwable error) {
      EventId eventId = EventId.EVENT_ID_UNSPECIFIED;
      ((EventReporter)reporter.eventReporter).report(20307, -1L, error, null);
      return FileStoreValue.getDefaultInstance();
   }

   public static byte[] reportAndReturnEmpty(EventReporterHolder reporter, Throwable error) {
      EventId eventId = EventId.EVENT_ID_UNSPECIFIED;
      ((EventReporter)reporter.eventReporter).report(20309, -1L, error, null);
      // A fresh empty array is returned on each failure, so a caller that mutates one cannot
      // affect later results.
      return new byte[0];
   }

   public static byte[] reportAndReturnEmptyBytes(EventReporterHolder reporter, Throwable error) {
      EventId eventId = EventId.EVENT_ID_UNSPECIFIED;
      ((EventReporter)reporter.eventReporter).report(20308, -1L, error, null);
      return new byte[0];
   }
}
