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

import db.n_2;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import na.o_2;

/**
 * Builds the native ad signal inside a trace.
 */
public abstract class NativeAdSignals {

    public static ku1 buildNativeAdSignal(it2 rootTraceCreator, le3 traceMetaSet, ou1 nativeAdUtil,
            FrameLayout layout, Map assetViews, ImageView.ScaleType mediaviewScaleType) {
        n_2.f(rootTraceCreator, "rootTraceCreator");
        n_2.f(traceMetaSet, "traceMetaSet");
        n_2.f(nativeAdUtil, "nativeAdUtil");
        n_2.f(assetViews, "assetViews");
        n_2.f(mediaviewScaleType, "mediaviewScaleType");
        wu0 traceName = wu0.CUI_NAME_NATIVE_AD_SIGNAL;
        List emptyList = o_2.j();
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
                    if (e instanceof pb.a3_2) {
                        throw new lv0((pb.a3_2) e);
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
                za.b_2.a(trace, failure);
                throw failure;
            }
            // The trace is closed with null only on success, so each path closes it once.
            za.b_2.a(trace, null);

            return signal;
        } else {
            // Same steps as the root branch, under a child trace.
            wd3 trace = je3.a(traceName, o_2.j(), true);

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
                    if (e instanceof pb.a3_2) {
                        throw new lv0((pb.a3_2) e);
                    } else if (e instanceof CancellationException) {
                        throw new lt0((CancellationException) e);
                    } else if (e instanceof hu0) {
                        throw e;
                    } else {
                        throw new qt0(e);
                    }
                }
            } catch (Throwable failure) {
                za.b_2.a(trace, failure);
                throw failure;
            }
            za.b_2.a(trace, null);

            return signal;
        }
    }
}
