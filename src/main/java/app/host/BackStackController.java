package app.host;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import java.util.Stack;
import app.ads.model.AdType;
import app.store.AdScreen;

public interface BackStackController {
    /**
     * The addToStack flag is passed alongside screenId; onShown is supplied by the caller for
     * the screen.
     */
    void navigateWithAd(AdType type, AdScreen screen, Function0<Unit> onShown, String screenId, boolean addToStack);

    void navigateTo(AdScreen screen, boolean addToStack);

    Stack getBackStack();
}
