/*
 * Wraps a SettingsListener as a one-argument Kotlin function, so a slider's value callback can
 * pass each new float value on to the listener's onPositionChanged.
 */
package app.sudoku.prompt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

/* synthetic */ final class PositionChangedRef extends FunctionReferenceImpl implements Function1 {
    PositionChangedRef(Object receiver) {
        super(1, receiver, LayoutSettingsPrompt.SettingsListener.class, "onPositionChanged", "onPositionChanged(F)V", 0);
    }

    public final Unit invoke(float value) {
        ((LayoutSettingsPrompt.SettingsListener) this.receiver).onPositionChanged(value);
        return Unit.INSTANCE;
    }

    /**
     * Unboxes the generic argument as a Number before forwarding; a non-numeric argument throws
     * ClassCastException.
     */
    @Override
    public Object invoke(Object arg) {
        return invoke(((Number) arg).floatValue());
    }
}
