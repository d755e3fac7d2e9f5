package app.ads;

import ads_mobile_sdk.hu0;
import ads_mobile_sdk.it2;
import ads_mobile_sdk.je3;
import ads_mobile_sdk.ku1;
import ads_mobile_sdk.le3;
import ads_mobile_sdk.lt0;
import ads_mobile_sdk.lv0;
import ads_mobile_sdk.ou1;
import ads_mobile_sdk.qt0;
import ads_mobile_sdk.wd3;
import ads_mobile_sdk.wu0;

import android.widget.FrameLayout;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.collections.CollectionsKt;

/**
 * Builds the native ad signal inside a trace.
 */
public abstract class NativeAdSignals {

    public static ku1 buildNativeAdSignal(it2 rootTraceCreator, le3 traceMetaSet, ou1 nativeAdUtil,
            FrameLayout layout, Map assetViews, ImageView.ScaleType mediaviewScaleType) {
        Intrinsics.checkNotNullParameter(rootTraceCreator, "rootTraceCreator");
        Intrinsics.checkNotNullParameter(traceMetaSet, "traceMetaSet");
        Intrinsics.checkNotNullParameter(nativeAdUtil, "nativeAdUtil");
        Intrinsics.checkNotNullParameter(assetViews, "assetViews");
        Intrinsics.checkNotNullParameter(mediaviewScaleType, "mediaviewScaleType");
        wu0 traceName = wu0.CUI_NAME_NATIVE_AD_SIGNAL;
        List emptyList = CollectionsKt.emptyList();
        je3 traceState = je3.b();
        Object activeTrace = traceState.a;
        // Without an active trace a root trace is opened; otherwise a child trace is started under
        // the active one.
        if (activeTrace == null) {
            wd3 trace = it2.a(rootTraceCreator, traceName, emptyList, traceMetaSet, false);

            ku1 signal;
            try {
                try {
                    signal = new ku1(
                            nativeAdUtil.a(layout, mediaviewScaleType, assetViews),
                            nativeAdUtil.c(layout),
                            nativeAdUtil.b(layout),
                            nativeAdUtil.a(layout),
                            nativeAdUtil.a()
                    );
                } catch (Throwable e) {
                    // Every failure is recorded on the trace before any rethrow.
                    trace.b(e);
                    // An ErrorSource is rethrown unwrapped and skips trace.a.
                    if (e instanceof ErrorSource) {
                        throw e;
                    }
                    trace.a(e);
                    // Other failures are mapped to SDK exception types, and hu0 passes through
                    // unchanged.
                    if (e instanceof kotlinx.coroutines.TimeoutCancellationException) {
                        throw new lv0((kotlinx.coroutines.TimeoutCancellationException) e);
                    } else if (e instanceof CancellationException) {
                        throw new lt0((CancellationException) e);
                    } else if (e instanceof hu0) {
                        throw e;
                    } else {
                        throw new qt0(e);
                    }
                }
            } catch (Throwable failure) {
                // The trace is closed with the failure before it propagates.
                kotlin.io.CloseableKt.closeFinally(trace, failure);
                throw failure;
            }
            // The trace is closed with null only on success, so each path closes it once.
            kotlin.io.CloseableKt.closeFinally(trace, null);

            return signal;
        } else {
            // Same steps as the root branch, under a child trace.
            wd3 trace = je3.a(traceName, CollectionsKt.emptyList(), true);

            ku1 signal;
            try {
                try {
                    signal = new ku1(
                            nativeAdUtil.a(layout, mediaviewScaleType, assetViews),
                            nativeAdUtil.c(layout),
                            nativeAdUtil.b(layout),
                            nativeAdUtil.a(layout),
                            nativeAdUtil.a()
                    );
                } catch (Throwable e) {
                    trace.b(e);
                    if (e instanceof ErrorSource) {
                        throw e;
                    }
                    trace.a(e);
                    if (e instanceof kotlinx.coroutines.TimeoutCancellationException) {
                        throw new lv0((kotlinx.coroutines.TimeoutCancellationException) e);
                    } else if (e instanceof CancellationException) {
                        throw new lt0((CancellationException) e);
                    } else if (e instanceof hu0) {
                        throw e;
                    } else {
                        throw new qt0(e);
                    }
                }
            } catch (Throwable failure) {
                kotlin.io.CloseableKt.closeFinally(trace, failure);
                throw failure;
            }
            kotlin.io.CloseableKt.closeFinally(trace, null);

            return signal;
        }
    }
}
