// Stand-in for an internal class of the Google Mobile Ads SDK: the body of a
// launched job, which runs the listener block it wraps.
package ads_mobile_sdk;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ListenerBlockJob implements Function2<CoroutineScope, Continuation, Object> {
    private final Function2 block;

    // The continuation is the one a compiled suspend lambda gets; the stand-in needs none.
    public ListenerBlockJob(Function2 block, Continuation completion) {
        this.block = block;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation continuation) {
        return block.invoke(scope, continuation);
    }
}
