package app.host;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ConsentHost {
    /**
     * Only reports whether consent is required; it shows no form itself.
     */
    boolean isConsentRequired();

    /**
     * Shows the privacy options form; the listener runs when it closes. isConsentRequired reports
     * whether consent is required.
     */
    void showPrivacyOptionsForm(Function0<Unit> listener);
}
