// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.ba0 in the code): the SDK's
// root component; t provides the main-thread coroutine context that AdViewLoader builds views on.
package ads_mobile_sdk;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class ba0 {
    public Provider<CoroutineContext> t;
}
