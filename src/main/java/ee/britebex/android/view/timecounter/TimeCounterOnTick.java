/*
 * A no-argument function reference bound to one TimeCounter; each invoke runs that counter's
 * onTick through TimeCounter.tick and returns Unit, which is how TickRunnable drives the
 * refreshes.
 */
package ee.britebex.android.view.timecounter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class TimeCounterOnTick extends FunctionReferenceImpl implements Function0 {
    TimeCounterOnTick(Object receiver) {
        super(0, receiver, TimeCounter.class, "onTick", "onTick()V", 0);
    }

    @Override
    public Object invoke() {
        callOnTick();
        return Unit.INSTANCE;
    }

    public final void callOnTick() {
        TimeCounter.tick((TimeCounter)this.receiver);
    }
}
