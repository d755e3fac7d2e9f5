/*
 * Callback that receives a finished SignalBundleBuilder.
 */
package app.ads;

import app.signals.SignalBundleBuilder;

public interface ResultCallback {
    void onResult(SignalBundleBuilder result);
}
