// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.hh1 in the code): the base of
// the traced session factories, built from a root trace creator, a trace meta set, the SDK utilities, a background
// scope and the flags.
package ads_mobile_sdk;

import kotlinx.coroutines.CoroutineScope;

public class hh1 {
    private final it2 rootTraceCreator;
    private final le3 traceMeta;
    private final rv0 gmaUtil;
    private final CoroutineScope backgroundScope;
    private final tq0 flags;

    public hh1(it2 rootTraceCreator, le3 traceMeta, rv0 gmaUtil, CoroutineScope backgroundScope, tq0 flags) {
        this.rootTraceCreator = rootTraceCreator;
        this.traceMeta = traceMeta;
        this.gmaUtil = gmaUtil;
        this.backgroundScope = backgroundScope;
        this.flags = flags;
    }
}
