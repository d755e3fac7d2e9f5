// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.ba0 in the code): the SDK's
// root component; c is the component that ads are built from, here the component itself; t provides the
// main-thread coroutine context that AdViewLoader builds views on.
package ads_mobile_sdk;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public class ba0 {
    public final ba0 c = this;
    public Provider<CoroutineContext> t;
}
