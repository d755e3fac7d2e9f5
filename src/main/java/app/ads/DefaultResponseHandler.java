package app.ads;

import com.google.android.libraries.ads.mobile.sdk.common.j_2;
import com.google.android.libraries.ads.mobile.sdk.common.q_2;

import sa.SuspendCallback;

/**
 * Every callback defaults to doing nothing and finishing at once with UnitResult, so implementers
 * override only the events they need.
 */
public interface DefaultResponseHandler
{
    /**
     * The q_2 argument is ignored by this default.
     */
    public default Object onSignalsRequested(q_2 error, SuspendCallback continuation) {
        return ma.UnitResult.INSTANCE;
    }

    public default ma.UnitResult onAdShown(SuspendCallback continuation) {
        return ma.UnitResult.INSTANCE;
    }

    public default ma.UnitResult onAdDismissed(SuspendCallback continuation) {
        return ma.UnitResult.INSTANCE;
    }

    public default Object onAdClicked(SuspendCallback continuation) {
        return ma.UnitResult.INSTANCE;
    }

    public default Object onAdImpression(SuspendCallback continuation) {
        return ma.UnitResult.INSTANCE;
    }

    public default Object onAdOpened(SuspendCallback continuation) {
        return ma.UnitResult.INSTANCE;
    }

    public default ma.UnitResult onAdClosed(SuspendCallback continuation) {
        return ma.UnitResult.INSTANCE;
    }

    public default Object onAdExpired(SuspendCallback continuation) {
        return ma.UnitResult.INSTANCE;
    }

    /**
     * The received value is ignored by this default.
     */
    public default ma.UnitResult onValueReceived(j_2 value, SuspendCallback continuation) {
        return ma.UnitResult.INSTANCE;
    }

    public default Object onAdRequested(SuspendCallback continuation) {
        return ma.UnitResult.INSTANCE;
    }

    /**
     * Name and data are ignored by this default.
     */
    public default ma.UnitResult onAppEvent(String name, String data, SuspendCallback continuation) {
        return ma.UnitResult.INSTANCE;
    }

    public default ma.UnitResult onMessage(String message, SuspendCallback continuation) {
        return ma.UnitResult.INSTANCE;
    }
}
