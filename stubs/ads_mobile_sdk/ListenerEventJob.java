// Stand-in for what the Google Mobile Ads SDK's lifecycle jobs (named ads_mobile_sdk.OnCreateJob ... OnUserLeaveHintJob in the code, one
// per Activity event) share: the job that tells one listener of one event; a listener that is a suspend (key, event
// name) function is called with its key and the event name, any other is skipped (as
// app.ads.MediaViewVisibilityNotifier does).
package ads_mobile_sdk;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public abstract class ListenerEventJob implements Function2<CoroutineScope, Continuation, Object> {
    private final String event;
    private final String key;
    private final Object listener;

    protected ListenerEventJob(String event, String key, Object listener) {
        this.event = event;
        this.key = key;
        this.listener = listener;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation continuation) {
        if (listener instanceof Function3) {
            return ((Function3) listener).invoke(key, event, continuation);
        }
        return Unit.INSTANCE;
    }
}
