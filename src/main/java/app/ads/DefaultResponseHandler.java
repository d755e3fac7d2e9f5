/*
 * Callback interface for ad lifecycle events. Each method takes a Kotlin Continuation as its last
 * parameter and returns Unit directly without suspending. Overrides of the methods typed Object
 * may return any object, while those typed Unit can only return Unit.
 */
package app.ads;

import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;

import kotlin.coroutines.Continuation;

/**
 * Every callback defaults to doing nothing and finishing at once with kotlin.Unit.INSTANCE, so implementers
 * override only the events they need.
 */
public interface DefaultResponseHandler
{
    /**
     * The error argument is ignored by this default.
     */
    public default Object onAdFailedToShow(FullScreenContentError error, Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }

    public default kotlin.Unit onAdShown(Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }

    public default kotlin.Unit onAdDismissed(Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }

    public default Object onAdClicked(Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }

    public default Object onAdImpression(Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }

    public default Object onAdOpened(Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }

    public default kotlin.Unit onAdClosed(Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }

    public default Object onAdExpired(Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The AdValue argument is ignored by this default.
     */
    public default kotlin.Unit onValueReceived(AdValue value, Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }

    public default Object onAdRequested(Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The event name and data are dropped, so an implementer receives app events only by
     * overriding this method.
     */
    public default kotlin.Unit onAppEvent(String name, String data, Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The message text is ignored by this default.
     */
    public default kotlin.Unit onMessage(String message, Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
