/*
 * Declares a suspend-style call that takes a MediaViewVisibilityState plus a Continuation and
 * returns Object.
 */
package app.ads;

import ads_mobile_sdk.MediaViewVisibilityState;

public interface Invoker {
   Object invoke(MediaViewVisibilityState input, kotlin.coroutines.Continuation continuation);
}
