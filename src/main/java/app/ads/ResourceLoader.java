/*
 * Loader contract with three methods that take a Kotlin Continuation and load by string, by Uri or
 * through an AdRequestHandler, plus a fourth that takes a ResourceCallback instead.
 */
package app.ads;

import ads_mobile_sdk.ResourceCallback;
import ads_mobile_sdk.ResourceSource;

import android.net.Uri;

import ads_mobile_sdk.TaskHandle;

import kotlin.coroutines.Continuation;

public interface ResourceLoader {
   Object loadString(ResourceSource source, String cmd, Continuation continuation);

   Object loadUri(ResourceSource source, Uri jsonPathIds, Continuation continuation);

   Object loadWithHandler(String key, AdRequestHandler request, Continuation continuation);

   Object loadWithCallback(String key, TaskHandle handle, ResourceCallback cb);
}
