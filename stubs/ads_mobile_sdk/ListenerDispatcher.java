// Stand-in for an internal class of the Google Mobile Ads SDK: the base of
// the classes that pass an event on to every registered listener; a is the scope they launch on, b the listeners
// by key.
package ads_mobile_sdk;

import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

public class ListenerDispatcher {
    protected final CoroutineScope a;
    protected final Map<String, Object> b;

    public ListenerDispatcher(CoroutineScope a, Map<String, Object> b) {
        this.a = a;
        this.b = b;
    }
}
