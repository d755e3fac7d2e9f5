/*
 * Adapts a LayoutSettingsPrompt to a no-argument Kotlin function. Each call runs the static
 * onKnobReleased with that prompt, which brings the prompt layout back to full opacity.
 */
package app.sudoku.prompt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

/* synthetic */ final class KnobReleasedRef extends FunctionReferenceImpl implements Function0 {
    KnobReleasedRef(Object receiver) {
        super(0, receiver, LayoutSettingsPrompt.class, "onKnobReleased", "onKnobReleased()V", 0);
    }

    @Override
    public final Unit invoke() {
        LayoutSettingsPrompt.onKnobReleased((LayoutSettingsPrompt) this.receiver);
        return Unit.INSTANCE;
    }
}
