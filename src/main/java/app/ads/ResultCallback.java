package app.ads;

import app.signals.o_2;

/**
 * Receives a single result object when an operation finishes.
 */
public interface ResultCallback {
    void onResult(o_2 result);
}
