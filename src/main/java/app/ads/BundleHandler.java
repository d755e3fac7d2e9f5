/*
 * Handler that takes a Bundle and completes through a Kotlin continuation.
 */
package app.ads;

import android.os.Bundle;

public interface BundleHandler {
    Object handle(Bundle bundle, kotlin.coroutines.Continuation continuation);
}
