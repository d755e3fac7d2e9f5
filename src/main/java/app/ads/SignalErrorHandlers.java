/*
 * Builds file-backed stores and the failure fallbacks they use. Each factory method pairs a file
 * with a store and a lambda. When the store hits an error, the lambda reports the throwable to the
 * event reporter under a fixed event code and returns a default value. Signal-file stores default
 * to FileStoreValue's default instance. Byte stores default to an empty array. The lambdas capture
 * the tracker and read its reporter only when a failure happens.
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

public abstract class SignalErrorHandlers {
    /**
     * Reports the failure with code 15307 and -1 as the numeric argument, then returns the default
     * value that the store falls back to.
     */
    public static FileStoreValue logSignalFailure(EventReporterHolder adEventTracker, Throwable th) {
        EventId eventId = EventId.EVENT_ID_UNSPECIFIED;
        ((EventReporter) adEventTracker.eventReporter).report(15307, -1L, th, null);
        return FileStoreValue.getDefaultInstance();
    }

    /**
     * Casts the factory to FileStoreFactory, so any other StoreFactory throws ClassCastException.
     * The store gets the factory's serializer, the default instance as its default and the
     * reporting fallback.
     */
    public static FileStore createSignalFile(File file, StoreFactory storeFactory, EventReporterHolder adEventTracker) {
        FileStoreValue defaultValue = FileStoreValue.getDefaultInstance();
        kotlin.jvm.functions.Function1 fallback = error -> logSignalFailure(adEventTracker, (Throwable) error);
        FileStoreFactory store = (FileStoreFactory) storeFactory;
        return new FileStore(file, store.serializer, new FileStoreDefault(defaultValue), fallback);
    }

    /**
     * Builds a byte store that starts from an empty array and reports failures with code 15309.
     */
    public static FileStore loadBytesOrEmpty(File file, StoreFactory storeFactory, EventReporterHolder adEventTracker) {
        byte[] empty = new byte[0];
        kotlin.jvm.functions.Function1 fallback = error -> recordBytesFailure(adEventTracker, (Throwable) error);
        return ((FileStoreFactory) storeFactory).create(file, empty, fallback);
    }

    /**
     * Returns a new empty array on each failure, so a caller that changes it affects no other
     * caller.
     */
    public static byte[] recordBytesFailure(EventReporterHolder adEventTracker, Throwable th) {
        EventId eventId = EventId.EVENT_ID_UNSPECIFIED;
        ((EventReporter) adEventTracker.eventReporter).report(15309, -1L, th, null);
        return new byte[0];
    }

    /**
     * Same as loadBytesOrEmpty, except failures are reported with code 15308.
     */
    public static FileStore loadBytesOrEmptyB(File file, StoreFactory storeFactory, EventReporterHolder adEventTracker) {
        byte[] empty = new byte[0];
        kotlin.jvm.functions.Function1 fallback = error -> recordBytesFailureB(adEventTracker, (Throwable) error);
        return ((FileStoreFactory) storeFactory).create(file, empty, fallback);
    }

    /**
     * Reports with code 15308, then returns a new empty array.
     */
    public static byte[] recordBytesFailureB(EventReporterHolder adEventTracker, Throwable th) {
        EventId eventId = EventId.EVENT_ID_UNSPECIFIED;
        ((EventReporter) adEventTracker.eventReporter).report(15308, -1L, th, null);
        return new byte[0];
    }

    /**
     * Behaves like logSignalFailure, using the same code 15307 and returning the same default
     * instance.
     */
    public static FileStoreValue logSignalFailureFallback(EventReporterHolder adEventTracker, Throwable th) {
        EventId eventId = EventId.EVENT_ID_UNSPECIFIED;
        ((EventReporter) adEventTracker.eventReporter).report(15307, -1L, th, null);
        return FileStoreValue.getDefaultInstance();
    }

    /**
     * Builds the same kind of store as createSignalFile, wired to logSignalFailureFallback.
     */
    public static FileStore createSignalFileFallback(File file, StoreFactory storeFactory, EventReporterHolder adEventTracker) {
        FileStoreValue defaultValue = FileStoreValue.getDefaultInstance();
        kotlin.jvm.functions.Function1 fallback = error -> logSignalFailureFallback(adEventTracker, (Throwable) error);
        FileStoreFactory store = (FileStoreFactory) storeFactory;
        return new FileStore(file, store.serializer, new FileStoreDefault(defaultValue), fallback);
    }

    /**
     * Byte store that reports failures with code 15309, as loadBytesOrEmpty does.
     */
    public static FileStore loadBytesOrEmptyC(File file, StoreFactory storeFactory, EventReporterHolder adEventTracker) {
        byte[] empty = new byte[0];
        kotlin.jvm.functions.Function1 fallback = error -> recordBytesFailureC(adEventTracker, (Throwable) error);
        return ((FileStoreFactory) storeFactory).create(file, empty, fallback);
    }

    /**
     * Reports with code 15309, then returns a new empty array.
     */
    public static byte[] recordBytesFailureC(EventReporterHolder adEventTracker, Throwable th) {
        EventId eventId = EventId.EVENT_ID_UNSPECIFIED;
        ((EventReporter) adEventTracker.eventReporter).report(15309, -1L, th, null);
        return new byte[0];
    }

    /**
     * Byte store that reports failures with code 15308, as loadBytesOrEmptyB does.
     */
    public static FileStore loadBytesOrEmptyD(File file, StoreFactory storeFactory, EventReporterHolder adEventTracker) {
        byte[] empty = new byte[0];
        kotlin.jvm.functions.Function1 fallback = error -> recordBytesFailureD(adEventTracker, (Throwable) error);
        return ((FileStoreFactory) storeFactory).create(file, empty, fallback);
    }

    /**
     * Reports with code 15308, then returns a new empty array.
     */
    public static byte[] recordBytesFailureD(EventReporterHolder adEventTracker, Throwable th) {
        EventId eventId = EventId.EVENT_ID_UNSPECIFIED;
        ((EventReporter) adEventTracker.eventReporter).report(15308, -1L, th, null);
        return new byte[0];
    }
}
