// Stand-in for an internal class of the Google Mobile Ads SDK: the job that
// tells one listener of the onStop event (see ListenerEventJob).
package ads_mobile_sdk;

import kotlin.coroutines.Continuation;

public final class OnStopJob extends ListenerEventJob {
    // The continuation is the one a compiled suspend lambda gets; the stand-in needs none.
    public OnStopJob(String event, String key, Object listener, Continuation completion) {
        super(event, key, listener);
    }
}
