/*
 * Builds an ad renderer entirely through AdRendererBase and adds no fields or methods of its own.
 * The constructor forwards its arguments to the base, but passes the PlacementIdWrapper that the
 * placement-id provider yields rather than the provider. Only after that does it check that each
 * object argument is non-null, so the base receives its inputs before any check has run.
 */
package app.ads;

import ads_mobile_sdk.ServerTransaction;
import ads_mobile_sdk.WebViewFactory;
import ads_mobile_sdk.TraceMetaSet;
import ads_mobile_sdk.CsiTicker;
import ads_mobile_sdk.HtmlUtility;
import ads_mobile_sdk.RequestAdFormat;
import ads_mobile_sdk.PlacementIdWrapper;
import ads_mobile_sdk.AppSettings;

import com.google.android.libraries.ads.mobile.sdk.common.BaseRequest;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class AdRenderer extends ads_mobile_sdk.AdRendererBase
{
    /**
     * adIndex and requestStartTime are primitives and go unchecked; every other parameter has a
     * check below, though adComponentProvider reaches the base as the provider itself, not a value
     * taken from it.
     */
    public AdRenderer(final int adIndex, final long requestStartTime, final BaseRequest baseRequest, final ads_mobile_sdk.AdConfiguration adConfiguration, final AppSettings appSettings, final ads_mobile_sdk.CommonConfiguration commonConfiguration, final RequestAdFormat requestType, final ServerTransaction serverTransaction, final TraceMetaSet traceMetaSet, final CsiTicker csiTicker, final HtmlUtility htmlUtil, final WebViewFactory webViewFactory, final String renderId, final ExtendedCallback adComponentProvider, final ExtendedCallback placementIdWrapperProvider, final CoroutineScope uiScope) {
        // Argument order differs from this constructor's own order. get() is called once, before
        // the superclass runs; a result that is neither null nor a PlacementIdWrapper fails the cast with
        // ClassCastException.
        super(adComponentProvider, csiTicker, webViewFactory, uiScope, htmlUtil, appSettings, traceMetaSet, baseRequest, requestType, requestStartTime, adIndex, adConfiguration, commonConfiguration, serverTransaction, renderId, (PlacementIdWrapper)placementIdWrapperProvider.get());
        // A null argument that the base dereferences fails there first, so these checks only
        // report nulls the base let through; a null placementIdWrapperProvider always throws
        // NullPointerException at get() before its own check runs.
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
