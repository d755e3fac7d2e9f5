package app.ads2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import java.util.Stack;
import app.ads.model.AdType;
import app.store.AdScreen;

public interface BackStackController {
    /**
     * The useStack flag is passed alongside commerceName; onClose is supplied by the caller for
     * the screen.
     */
    void navigateWithAd(AdType type, AdScreen screen, Function0<Unit> onClose, String commerceName, boolean useStack);

    void navigateTo(AdScreen screen, boolean visible);

    Stack getBackStack();
}
