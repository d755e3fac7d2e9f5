package app.ads;

import ads_mobile_sdk.AdHandle;
import ads_mobile_sdk.AdLoadResult;
import ads_mobile_sdk.FailedToLoadBlock;
import ads_mobile_sdk.GuardedBlock;
import ads_mobile_sdk.ListenerDispatcher;
import ads_mobile_sdk.LoadFailure;
import ads_mobile_sdk.LoadedBlock;

import com.google.android.libraries.ads.mobile.sdk.common.y_2;

import db.NullChecks;

import java.util.Map;
import java.util.Set;

import pb.ScopeLaunchers;
import pb.TaskScope;

import sa.EmptyContext;
import sa.SuspendCallback;

/**
 * Sends each load event to every listener as its own coroutine in the background scope, so a slow
 * listener does not hold up the others.
 */
public final class AdEventDispatcher extends ListenerDispatcher implements AdLoadListener {//在后台作用域中把加载事件分发给每个监听器
   public AdEventDispatcher(TaskScope scope, Map listeners) {
      NullChecks.checkParameter(scope, "backgroundScope");
      NullChecks.checkParameter(listeners, "listeners");
      super(scope, listeners);
   }

   @Override
   public final Object onFailedToLoad(LoadFailure failure, y_2 gadPxCallback, SuspendCallback continuation) {
      // Returns right after launching, before any listener has run.
      for (Map.Entry entry : (Set<Map.Entry>) listeners.entrySet()) {
         String key = (String) entry.getKey();
         Object value = entry.getValue();
         TaskScope backgroundScope = this.scope;
         FailedToLoadBlock block = new FailedToLoadBlock("onAdFailedToLoad", key, value, null, failure, gadPxCallback);
         EmptyContext context = EmptyContext.INSTANCE;
         NullChecks.checkParameter(backgroundScope, "<this>");
         NullChecks.checkParameter(context, "context");
         NullChecks.checkParameter(block, "block");
         // The GuardedBlock wrapper and start flag 2 are passed the same way for every listener.
         ScopeLaunchers.launch(backgroundScope, context, null, new GuardedBlock(block, null), 2, null);
      }

      return ma.UnitResult.INSTANCE;
   }

   @Override
   public final Object onLoaded(AdLoadResult result, AdHandle ad, y_2 gadPxCallback, SuspendCallback continuation) {
      // One coroutine per listener, each with its own LoadedBlock holding the key and listener.
      for (Map.Entry entry : (Set<Map.Entry>) listeners.entrySet()) {
         String key = (String) entry.getKey();
         Object value = entry.getValue();
         TaskScope backgroundScope = this.scope;
         LoadedBlock block = new LoadedBlock("onAdLoaded", key, value, null, result, ad, gadPxCallback);
         EmptyContext context = EmptyContext.INSTANCE;
         NullChecks.checkParameter(backgroundScope, "<this>");
         NullChecks.checkParameter(context, "context");
         NullChecks.checkParameter(block, "block");
         ScopeLaunchers.launch(backgroundScope, context, null, new GuardedBlock(block, null), 2, null);
      }

      return ma.UnitResult.INSTANCE;
   }
}
