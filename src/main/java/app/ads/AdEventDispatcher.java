/*
 * Fans ad load results out to a map of listeners keyed by string. For each entry, onFailedToLoad
 * or onLoaded builds a block that carries the callback name, the key, the listener and the event
 * data. It then launches that block as its own coroutine in the scope field. Both methods return
 * Unit once every launch is issued and do not wait for any listener to run. Listener order and
 * completion are therefore not tied to the caller.
 */
package app.ads;

import ads_mobile_sdk.AdHandle;
import ads_mobile_sdk.AdLoadResult;
import ads_mobile_sdk.FailedToLoadBlock;
import ads_mobile_sdk.ListenerBlockJob;
import ads_mobile_sdk.ListenerDispatcher;
import ads_mobile_sdk.LoadFailure;
import ads_mobile_sdk.LoadedBlock;

import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.Continuation;

public final class AdEventDispatcher extends ListenerDispatcher implements AdLoadListener {//在后台作用域中把加载事件分发给每个监听器
   /**
    * The null checks run after super(), so the base class receives the arguments before they are
    * checked; the quoted names are what a failure reports.
    */
   public AdEventDispatcher(CoroutineScope scope, Map listeners) {
      super(scope, listeners);
      Intrinsics.checkNotNullParameter(scope, "backgroundScope");
      Intrinsics.checkNotNullParameter(listeners, "listeners");
   }

   @Override
   public final Object onFailedToLoad(LoadFailure failure, ResponseInfo gadPxCallback, Continuation continuation) {
      // An empty listener map launches nothing, and the method still returns Unit.
      for (Map.Entry entry : listeners.entrySet()) {
         String key = (String) entry.getKey();
         Object value = entry.getValue();
         CoroutineScope backgroundScope = this.scope;
         FailedToLoadBlock block = new FailedToLoadBlock("onAdFailedToLoad", key, value, null, failure, gadPxCallback);
         EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
         Intrinsics.checkNotNullParameter(backgroundScope, "<this>");
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(block, "block");
         // The ListenerBlockJob wrapper and the default start are passed the same way for every listener.
         BuildersKt.launch(backgroundScope, context, kotlinx.coroutines.CoroutineStart.DEFAULT, new ListenerBlockJob(block, null));
      }

      // The launched jobs are never joined, so a slow listener does not delay this return.
      return kotlin.Unit.INSTANCE;
   }

   @Override
   public final Object onLoaded(AdLoadResult result, AdHandle ad, ResponseInfo gadPxCallback, Continuation continuation) {
      // Same fan-out as onFailedToLoad, but the block carries the load result, the ad handle and
      // the response info.
      for (Map.Entry entry : listeners.entrySet()) {
         String key = (String) entry.getKey();
         Object value = entry.getValue();
         CoroutineScope backgroundScope = this.scope;
         LoadedBlock block = new LoadedBlock("onAdLoaded", key, value, null, result, ad, gadPxCallback);
         EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
         Intrinsics.checkNotNullParameter(backgroundScope, "<this>");
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(block, "block");
         BuildersKt.launch(backgroundScope, context, kotlinx.coroutines.CoroutineStart.DEFAULT, new ListenerBlockJob(block, null));
      }

      return kotlin.Unit.INSTANCE;
   }
}
