package app.sudoku.prompt;

import cb.Function0;

import db.l_2;

import ma.Unit;

/* synthetic */ final class KnobReleasedRef extends l_2 implements Function0 {
    /**
     * A reference to the static onKnobReleased, bound to the prompt passed in.
     */
    KnobReleasedRef(Object obj) {
        super(0, obj, LayoutSettingsPrompt.class, "onKnobReleased", "onKnobReleased()V", 0);
    }

    @Override
    public final Unit invoke() {
        // The bound object is cast back to the prompt, so it must be a LayoutSettingsPrompt.
        LayoutSettingsPrompt.onKnobReleased((LayoutSettingsPrompt) this.b);
        return Unit.a;
    }
}
