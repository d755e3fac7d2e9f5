package app.ads2;

import callback.Action;

public interface StateHolder {
    boolean isLoaded();

    /**
     * Takes an Action as the listener; isLoaded reports the load state.
     */
    void setListener(Action listener);
}
