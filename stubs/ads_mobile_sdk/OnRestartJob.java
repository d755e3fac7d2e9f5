// Stand-in for an internal class of the Google Mobile Ads SDK: the job that
// tells one listener of the onRestart event (see ListenerEventJob).
package ads_mobile_sdk;

import kotlin.coroutines.Continuation;

public final class OnRestartJob extends ListenerEventJob {
    // The continuation is the one a compiled suspend lambda gets; the stand-in needs none.
    public OnRestartJob(String event, String key, Object listener, Continuation completion) {
        super(event, key, listener);
    }
}
