package app.ads2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.ads.model.AdType;

public interface AdController {
    boolean isReady(AdType type);

    void loadAd(AdType type, Function0<Unit> onLoad);

    void showAd(AdType type, Function0<Unit> onClose,
                String commerceName,
                Function0<Unit> onLoaded,
                Function0<Unit> onError);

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

        public static void showAdWithDefaults(AdController controller, AdType type, Function0 onClose, String commerceName, Function0 onLoaded, Function0 onError, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showAd");
            }
            // Bits 4, 8 and 0x10 null out commerceName, onLoaded and onError; onClose has no
            // default bit. For example, mask 0x18 keeps commerceName and nulls both callbacks.
            controller.showAd(type, onClose, (mask & 4) != 0 ? null : commerceName, (mask & 8) != 0 ? null : onLoaded, (mask & 0x10) != 0 ? null : onError);
        }
    }
}
