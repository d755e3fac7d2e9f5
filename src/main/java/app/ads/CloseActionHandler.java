/*
 * Handles the close message. It marks a full-screen overlay as closed for a custom reason, then
 * finishes its hosting activity, so the overlay goes away.
 */
package app.ads;

import ads_mobile_sdk.FullScreenAdOverlay;
import ads_mobile_sdk.MessageSource;
import ads_mobile_sdk.MessageKind;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class CloseActionHandler implements AdRequestHandler {
    @Override
    public final Object loadAd(MessageSource source, Map map, kotlin.coroutines.Continuation continuation) {
        // When the source has no overlay there is nothing to close, and the call still completes
        // with Unit.
        AdOverlay overlay = source.overlay;
        if (overlay != null) {
            ads_mobile_sdk.OverlayCloseReason closeReason = ads_mobile_sdk.OverlayCloseReason.CUSTOM;
            // Casts to FullScreenAdOverlay, so an overlay of any other type throws
            // ClassCastException here.
            FullScreenAdOverlay controller = (FullScreenAdOverlay) overlay;
            Intrinsics.checkNotNullParameter(closeReason, "closeReason");
            // The reason is stored before finish() is called, so it is already set when the
            // activity starts closing.
            controller.closeReason = closeReason;
            Activity activity = controller.activity;
            // If no activity is attached, only the reason is recorded.
            if (activity != null) {
                activity.finish();
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final MessageKind getRequestInfo() {
        // The message kind this handler is registered to answer.
        return MessageKind.GMSG_CLOSE;
    }
}
