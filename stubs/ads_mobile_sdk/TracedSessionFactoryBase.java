// Stand-in for an internal class of the Google Mobile Ads SDK: the base of
// the traced session factories, built from a root trace creator, a trace meta set, the SDK utilities, a background
// scope and the flags.
package ads_mobile_sdk;

import kotlinx.coroutines.CoroutineScope;

public class TracedSessionFactoryBase {
    private final RootTraceCreator rootTraceCreator;
    private final TraceMetaSet traceMeta;
    private final SdkUtilities gmaUtil;
    private final CoroutineScope backgroundScope;
    private final SignalFlags flags;

    public TracedSessionFactoryBase(RootTraceCreator rootTraceCreator, TraceMetaSet traceMeta, SdkUtilities gmaUtil, CoroutineScope backgroundScope, SignalFlags flags) {
        this.rootTraceCreator = rootTraceCreator;
        this.traceMeta = traceMeta;
        this.gmaUtil = gmaUtil;
        this.backgroundScope = backgroundScope;
        this.flags = flags;
    }
}
