// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.GuardedBlock in the code):
// the body a dispatcher launches for one listener; it runs the listener's block in the launched coroutine.
package ads_mobile_sdk;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class GuardedBlock implements Function2 {
    private final Function2 block;

    public GuardedBlock(Function2 block, Continuation completion) {
        this.block = block;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return block.invoke(scope, continuation);
    }
}
