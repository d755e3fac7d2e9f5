// Stand-in for an internal class of the Google Mobile Ads SDK: the SDK's root component; adsComponent is the
// component that ads are built from, here the component itself; mainContext provides the main-thread coroutine
// context that AdViewLoader builds views on.
package ads_mobile_sdk;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public class RootComponent {
    public final RootComponent adsComponent = this;
    public Provider<CoroutineContext> mainContext;
}
