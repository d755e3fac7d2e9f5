package app.host;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.ads.model.AdType;

public interface AdController {
    boolean isReady(AdType type);

    void loadAd(AdType type, Function0<Unit> onLoad);

    void showAd(AdType type, Function0<Unit> onPassed,
                String screenId,
                Function0<Unit> onShown,
                Function0<Unit> onReward);

    // Default-argument bridges: each set bit in mask marks an omitted argument, which becomes null.
    abstract class DefaultImpls {
        public static void loadAdWithDefaults(AdController controller, AdType type, Function0 onLoad, int mask, Object marker) {
            // A non-null marker means a super call with defaults, which this target cannot
            // forward, so it fails instead of dropping the call.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadAd");
            }
            // Bit 2 marks onLoad omitted; bit 1 (type) is never checked, so type always passes
            // through.
            controller.loadAd(type, (mask & 2) != 0 ? null : onLoad);
        }

        public static void showAdWithDefaults(AdController controller, AdType type, Function0 onPassed, String screenId, Function0 onShown, Function0 onReward, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showAd");
            }
            // Bits 4, 8 and 0x10 null out screenId, onShown and onReward; onPassed has no
            // default bit. For example, mask 0x18 keeps screenId and nulls both callbacks.
            controller.showAd(type, onPassed, (mask & 4) != 0 ? null : screenId, (mask & 8) != 0 ? null : onShown, (mask & 0x10) != 0 ? null : onReward);
        }
    }
}
