// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.ListenerDispatcher in the
// code): the base of a dispatcher that sends events to every listener in its map from its coroutine scope.
package ads_mobile_sdk;

import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

public class ListenerDispatcher {
    protected final CoroutineScope scope;
    protected final Map listeners;

    public ListenerDispatcher(CoroutineScope scope, Map listeners) {
        this.scope = scope;
        this.listeners = listeners;
    }
}
