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
 * Static helpers that build stores whose read failures are reported to the event tracker and then
 * replaced by an empty default value.
 */
public abstract class SignalErrorHandlers {
    /**
     * Reports the failure under code 15307 and returns an empty default, so a broken file reads as
     * no signals rather than throwing.
     */
    public static bh2 logSignalFailure(ue3 adEventTracker, Throwable th) {
        ql0 eventId = ql0.EVENT_ID_UNSPECIFIED;
        ((nk1) adEventTracker.a).a(15307, -1L, th, null);
        return bh2.r();
    }

    /**
     * The store falls back to an empty default when the file is missing, and routes read errors
     * through logSignalFailure.
     */
    public static ym0 createSignalFile(File file, StoreFactory storeFactory, ue3 adEventTracker) {
        bh2 defaultValue = bh2.r();
        kotlin.jvm.functions.Function1 fallback = error -> logSignalFailure(adEventTracker, (Throwable) error);
        zm0 store = (zm0) storeFactory;
        return new ym0(file, store.a, new wm0(defaultValue), fallback);
    }

    /**
     * The fallback reports under 15309 and yields a zero-length array, so callers never get null
     * bytes.
     */
    public static ym0 loadBytesOrEmpty(File file, StoreFactory storeFactory, ue3 adEventTracker) {
        byte[] empty = new byte[0];
        kotlin.jvm.functions.Function1 fallback = error -> recordBytesFailure(adEventTracker, (Throwable) error);
        return ((zm0) storeFactory).a(file, empty, fallback);
    }

    /**
     * The code 15309 is shared with recordBytesFailureC; 15308 is used by the B and D variants.
     */
    public static byte[] recordBytesFailure(ue3 adEventTracker, Throwable th) {
        ql0 eventId = ql0.EVENT_ID_UNSPECIFIED;
        ((nk1) adEventTracker.a).a(15309, -1L, th, null);
        return new byte[0];
    }

    /**
     * Same as loadBytesOrEmpty, but failures are reported under code 15308.
     */
    public static ym0 loadBytesOrEmptyB(File file, StoreFactory storeFactory, ue3 adEventTracker) {
        byte[] empty = new byte[0];
        kotlin.jvm.functions.Function1 fallback = error -> recordBytesFailureB(adEventTracker, (Throwable) error);
        return ((zm0) storeFactory).a(file, empty, fallback);
    }

    public static byte[] recordBytesFailureB(ue3 adEventTracker, Throwable th) {
        ql0 eventId = ql0.EVENT_ID_UNSPECIFIED;
        ((nk1) adEventTracker.a).a(15308, -1L, th, null);
        return new byte[0];
    }

    /**
     * Behaves the same as logSignalFailure, including the 15307 code.
     */
    public static bh2 logSignalFailureFallback(ue3 adEventTracker, Throwable th) {
        ql0 eventId = ql0.EVENT_ID_UNSPECIFIED;
        ((nk1) adEventTracker.a).a(15307, -1L, th, null);
        return bh2.r();
    }

    /**
     * Same wiring as createSignalFile, using the fallback logger.
     */
    public static ym0 createSignalFileFallback(File file, StoreFactory storeFactory, ue3 adEventTracker) {
        bh2 defaultValue = bh2.r();
        kotlin.jvm.functions.Function1 fallback = error -> logSignalFailureFallback(adEventTracker, (Throwable) error);
        zm0 store = (zm0) storeFactory;
        return new ym0(file, store.a, new wm0(defaultValue), fallback);
    }

    /**
     * Read failures are reported under code 15309.
     */
    public static ym0 loadBytesOrEmptyC(File file, StoreFactory storeFactory, ue3 adEventTracker) {
        byte[] empty = new byte[0];
        kotlin.jvm.functions.Function1 fallback = error -> recordBytesFailureC(adEventTracker, (Throwable) error);
        return ((zm0) storeFactory).a(file, empty, fallback);
    }

    public static byte[] recordBytesFailureC(ue3 adEventTracker, Throwable th) {
        ql0 eventId = ql0.EVENT_ID_UNSPECIFIED;
        ((nk1) adEventTracker.a).a(15309, -1L, th, null);
        return new byte[0];
    }

    /**
     * Read failures are reported under code 15308.
     */
    public static ym0 loadBytesOrEmptyD(File file, StoreFactory storeFactory, ue3 adEventTracker) {
        byte[] empty = new byte[0];
        kotlin.jvm.functions.Function1 fallback = error -> recordBytesFailureD(adEventTracker, (Throwable) error);
        return ((zm0) storeFactory).a(file, empty, fallback);
    }

    public static byte[] recordBytesFailureD(ue3 adEventTracker, Throwable th) {
        ql0 eventId = ql0.EVENT_ID_UNSPECIFIED;
        ((nk1) adEventTracker.a).a(15308, -1L, th, null);
        return new byte[0];
    }
}
