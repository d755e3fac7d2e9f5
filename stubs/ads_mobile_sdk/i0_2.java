// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.i0_2 in the code): the job that
// tells one listener of the onResume event; a listener that is a suspend (key, event name) function is called
// with its key and "onResume", any other is skipped (as app.ads.MediaViewVisibilityNotifier does).
package ads_mobile_sdk;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class i0_2 implements Function2<CoroutineScope, Continuation, Object> {
    private final String event;
    private final String key;
    private final Object listener;

    // The continuation is the one a compiled suspend lambda gets; the stand-in needs none.
    public i0_2(String event, String key, Object listener, Continuation completion) {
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
