// Stand-in for an internal class of the Google Mobile Ads SDK: the base of the classes that pass an event on to every
// registered listener; scope is the scope they launch on, listeners the listeners by key.
package ads_mobile_sdk;

import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

public class ListenerDispatcher {
    protected final CoroutineScope scope;
    protected final Map<String, Object> listeners;

    public ListenerDispatcher(CoroutineScope scope, Map<String, Object> listeners) {
        this.scope = scope;
        this.listeners = listeners;
    }
}
