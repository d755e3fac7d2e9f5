package app.ads2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface StateHolder {
    boolean isLoaded();

    /**
     * Takes an Action as the listener; isLoaded reports the load state.
     */
    void setListener(Function0<Unit> listener);
}
