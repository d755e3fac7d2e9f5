package app.ads;

import ads_mobile_sdk.ls0;
import ads_mobile_sdk.ow0;
import ads_mobile_sdk.yu0;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * Handles the close message by marking the overlay's close reason as CUSTOM and finishing its
 * activity.
 */
public final class CloseActionHandler implements AdRequestHandler {
    @Override
    public final Object loadAd(ow0 source, Map map, kotlin.coroutines.Continuation continuation) {
        AdOverlay overlay = source.m;
        // With no overlay the message is ignored, but it still completes normally.
        if (overlay != null) {
            ads_mobile_sdk.su closeReason = ads_mobile_sdk.su.CUSTOM;
            ls0 controller = (ls0) overlay;
            Intrinsics.checkNotNullParameter(closeReason, "closeReason");
            // The reason is stored before finish() so it is already set when the activity closes.
            controller.t = closeReason;
            Activity activity = controller.l;
            if (activity != null) {
                activity.finish();
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final yu0 getRequestInfo() {
        return yu0.GMSG_CLOSE;
    }
}
