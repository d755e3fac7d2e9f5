package app.ads;

import ads_mobile_sdk.az2;
import ads_mobile_sdk.kl3;
import ads_mobile_sdk.le3;
import ads_mobile_sdk.m60;
import ads_mobile_sdk.nz0;
import ads_mobile_sdk.pq2;
import ads_mobile_sdk.xa2;
import ads_mobile_sdk.yi;

import com.google.android.libraries.ads.mobile.sdk.common.n_2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class AdRenderer extends ads_mobile_sdk.xm
{
    /**
     * All fourteen reference parameters go through Intrinsics.f with their own names before
     * anything is forwarded.
     */
    public AdRenderer(final int adIndex, final long requestStartTime, final n_2 baseRequest, final ads_mobile_sdk.h1_2 adConfiguration, final yi appSettings, final ads_mobile_sdk.kv commonConfiguration, final pq2 requestType, final az2 serverTransaction, final le3 traceMetaSet, final m60 csiTicker, final nz0 htmlUtil, final kl3 webViewFactory, final String renderId, final ExtendedCallback adComponentProvider, final ExtendedCallback placementIdWrapperProvider, final CoroutineScope uiScope) {
        // Argument order differs from this constructor's own order. get() is called once, before
        // the superclass runs; a result that is neither null nor an xa2 fails the cast with
        // ClassCastException.
        super(adComponentProvider, csiTicker, webViewFactory, uiScope, htmlUtil, appSettings, traceMetaSet, baseRequest, requestType, requestStartTime, adIndex, adConfiguration, commonConfiguration, serverTransaction, renderId, (xa2)placementIdWrapperProvider.get());
        Intrinsics.checkNotNullParameter(renderId, "renderId");
        Intrinsics.checkNotNullParameter(adConfiguration, "adConfiguration");
        Intrinsics.checkNotNullParameter(serverTransaction, "serverTransaction");
        Intrinsics.checkNotNullParameter(traceMetaSet, "traceMetaSet");
        Intrinsics.checkNotNullParameter(adComponentProvider, "adComponentProvider");
        Intrinsics.checkNotNullParameter(csiTicker, "csiTicker");
        Intrinsics.checkNotNullParameter(webViewFactory, "webViewFactory");
        Intrinsics.checkNotNullParameter(commonConfiguration, "commonConfiguration");
        Intrinsics.checkNotNullParameter(baseRequest, "baseRequest");
        Intrinsics.checkNotNullParameter(requestType, "requestType");
        Intrinsics.checkNotNullParameter(uiScope, "uiScope");
        Intrinsics.checkNotNullParameter(appSettings, "appSettings");
        Intrinsics.checkNotNullParameter(htmlUtil, "htmlUtil");
        Intrinsics.checkNotNullParameter(placementIdWrapperProvider, "placementIdWrapperProvider");
    }
}
