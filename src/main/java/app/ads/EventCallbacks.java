package app.ads;

import ads_mobile_sdk.ServerTransaction;

import com.google.android.libraries.ads.mobile.sdk.common.BaseRequest;

public interface EventCallbacks {
    /**
     * Every callback defaults to returning kotlin.Unit.INSTANCE at once, so implementers override only what
     * they need.
     */
    default Object onEvent(ServerTransaction event, kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }

    default Object onComplete(kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }

    default kotlin.Unit onFinished() {
        return kotlin.Unit.INSTANCE;
    }

    default Object onEvent(BaseRequest event, kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
