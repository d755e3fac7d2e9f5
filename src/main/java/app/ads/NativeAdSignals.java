/*
 * Builds a NativeAdSignal from five values that the native ad helper computes from a layout, its
 * asset views and a media scale type. The build always runs inside a trace section. When no trace
 * is active on the current trace state, a new root trace is opened with the given metadata.
 * Otherwise a section is opened under the trace already active. Both paths map failures the same
 * way and close the section whether or not the build succeeds.
 */
package app.ads;

import ads_mobile_sdk.SdkFailureException;
import ads_mobile_sdk.RootTraceCreator;
import ads_mobile_sdk.TraceState;
import ads_mobile_sdk.NativeAdSignal;
import ads_mobile_sdk.TraceMetaSet;
import ads_mobile_sdk.TracedCancellationException;
import ads_mobile_sdk.TracedTimeoutException;
import ads_mobile_sdk.NativeAdHelper;
import ads_mobile_sdk.AdRequestHandlerException;
import ads_mobile_sdk.TraceSection;
import ads_mobile_sdk.TraceSectionName;

import android.widget.FrameLayout;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.collections.CollectionsKt;

public abstract class NativeAdSignals {

    /**
     * All parameters except layout are null-checked, so a null layout reaches the helper calls
     * unchanged.
     */
    public static NativeAdSignal buildNativeAdSignal(RootTraceCreator rootTraceCreator, TraceMetaSet traceMetaSet, NativeAdHelper nativeAdUtil,
            FrameLayout layout, Map assetViews, ImageView.ScaleType mediaviewScaleType) {
        Intrinsics.checkNotNullParameter(rootTraceCreator, "rootTraceCreator");
        Intrinsics.checkNotNullParameter(traceMetaSet, "traceMetaSet");
        Intrinsics.checkNotNullParameter(nativeAdUtil, "nativeAdUtil");
        Intrinsics.checkNotNullParameter(assetViews, "assetViews");
        Intrinsics.checkNotNullParameter(mediaviewScaleType, "mediaviewScaleType");
        TraceSectionName traceName = TraceSectionName.CUI_NAME_NATIVE_AD_SIGNAL;
        List emptyList = CollectionsKt.emptyList();
        TraceState traceState = TraceState.state();
        Object activeTrace = traceState.activeTrace;
        // The traceMetaSet argument is used only when this call has to start a root trace.
        if (activeTrace == null) {
            TraceSection trace = RootTraceCreator.openRootTrace(rootTraceCreator, traceName, emptyList, traceMetaSet, false);

            NativeAdSignal signal;
            try {
                try {
                    // Java evaluates the five helper calls left to right, so they run in the order
                    // written.
                    signal = new NativeAdSignal(
                            nativeAdUtil.a(layout, mediaviewScaleType, assetViews),
                            nativeAdUtil.c(layout),
                            nativeAdUtil.b(layout),
                            nativeAdUtil.a(layout),
                            nativeAdUtil.a()
                    );
                } catch (Throwable e) {
                    trace.failed(e);
                    // An ErrorSource is rethrown unwrapped and skips trace.record.
                    if (e instanceof ErrorSource) {
                        throw e;
                    }
                    trace.record(e);
                    // Other failures are mapped to SDK exception types, and SdkFailureException passes through
                    // unchanged.
                    if (e instanceof kotlinx.coroutines.TimeoutCancellationException) {
                        throw new TracedTimeoutException((kotlinx.coroutines.TimeoutCancellationException) e);
                    } else if (e instanceof CancellationException) {
                        throw new TracedCancellationException((CancellationException) e);
                    } else if (e instanceof SdkFailureException) {
                        throw e;
                    } else {
                        throw new AdRequestHandlerException(e);
                    }
                }
            } catch (Throwable failure) {
                // The trace is closed with the failure before it propagates.
                kotlin.io.CloseableKt.closeFinally(trace, failure);
                throw failure;
            }
            // On success the section is closed with no cause.
            kotlin.io.CloseableKt.closeFinally(trace, null);

            return signal;
        } else {
            // Nested section under the active trace. The error mapping below matches the
            // root-trace branch.
            TraceSection trace = TraceState.open(traceName, CollectionsKt.emptyList(), true);

            NativeAdSignal signal;
            try {
                try {
                    signal = new NativeAdSignal(
                            nativeAdUtil.a(layout, mediaviewScaleType, assetViews),
                            nativeAdUtil.c(layout),
                            nativeAdUtil.b(layout),
                            nativeAdUtil.a(layout),
                            nativeAdUtil.a()
                    );
                } catch (Throwable e) {
                    // The section is marked failed for every throwable before any rethrow.
                    trace.failed(e);
                    if (e instanceof ErrorSource) {
                        throw e;
                    }
                    // Only failures that are not ErrorSource are recorded. They are then wrapped
                    // as timeout, cancellation or request-handler exceptions, and
                    // SdkFailureException passes through as is.
                    trace.record(e);
                    if (e instanceof kotlinx.coroutines.TimeoutCancellationException) {
                        throw new TracedTimeoutException((kotlinx.coroutines.TimeoutCancellationException) e);
                    } else if (e instanceof CancellationException) {
                        throw new TracedCancellationException((CancellationException) e);
                    } else if (e instanceof SdkFailureException) {
                        throw e;
                    } else {
                        throw new AdRequestHandlerException(e);
                    }
                }
            } catch (Throwable failure) {
                // Kotlin's closeFinally closes the section and, if close itself throws, adds that
                // as a suppressed exception to the failure.
                kotlin.io.CloseableKt.closeFinally(trace, failure);
                throw failure;
            }
            kotlin.io.CloseableKt.closeFinally(trace, null);

            return signal;
        }
    }
}
