/*
 * Adapts a LayoutSettingsPrompt to a no-argument Kotlin function. Each call runs the static
 * onKnobGrabbed with that prompt, which dims the prompt layout while a slider knob is held.
 */
package app.sudoku.prompt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

/* synthetic */ final class KnobGrabbedRef extends FunctionReferenceImpl implements Function0 {
    KnobGrabbedRef(Object receiver) {
        super(0, receiver, LayoutSettingsPrompt.class, "onKnobGrabbed", "onKnobGrabbed()V", 0);
    }

    @Override
    public final Unit invoke() {
        LayoutSettingsPrompt.onKnobGrabbed((LayoutSettingsPrompt) this.receiver);
        return Unit.INSTANCE;
    }
}
