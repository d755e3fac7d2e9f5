/*
 * Forwards each activity lifecycle callback to every entry of the inherited listener map by
 * launching one coroutine per entry in the inherited scope. All eight handlers share one shape.
 * Each iterates this.listeners, takes the String key and its listener, wraps them with the
 * callback's name in that callback's job type, and launches it through ListenerBlockJob with an
 * empty context and default start. A handler returns once every launch has been scheduled, without
 * waiting for any listener, and an empty map makes it do nothing.
 */
package app.ads;

import ads_mobile_sdk.ListenerDispatcher;
import ads_mobile_sdk.ListenerBlockJob;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import kotlinx.coroutines.CoroutineScope;

// Launches each lifecycle callback for every registered listener on the UI scope.
public final class LifecycleForwarder extends ListenerDispatcher implements ActivityLifecycleHandler {

   /**
    * Both arguments are checked for null right after the superclass stores them, so a missing scope or
    * listener map fails right here instead of at the first lifecycle event.
    */
   public LifecycleForwarder(CoroutineScope uiScope, Map listeners) {
      super(uiScope, listeners);
      Intrinsics.checkNotNullParameter(uiScope, "uiScope");
      Intrinsics.checkNotNullParameter(listeners, "listeners");
   }

   @Override
   public final void onStop() {
      // Walks the live entry set, so entries are visited in whatever order the concrete map type
      // gives, and an empty map launches nothing.
      Iterator iterator = this.listeners.entrySet().iterator();

      while(iterator.hasNext()) {
         Entry entry = (Entry)iterator.next();
         // Keys must be Strings. Any other key makes this cast throw ClassCastException and stops
         // the loop, so later entries get no callback while earlier ones are already launched.
         String key = (String)entry.getKey();
         Object listener = entry.getValue();
         CoroutineScope scope = this.scope;
         // A new job object is built per entry, bundling the callback name with this entry's key
         // and listener.
         ads_mobile_sdk.OnStopJob block = new ads_mobile_sdk.OnStopJob("onStop", key, listener, null);
         // With an empty context the coroutine takes its dispatcher and parent job from the scope
         // alone. If the scope has a job, cancelling it also cancels callbacks not yet run.
         kotlin.coroutines.EmptyCoroutineContext context = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
         // These checks run once per entry. A null inherited scope makes the first entry throw
         // before anything is launched.
         Intrinsics.checkNotNullParameter(scope, "<this>");
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(block, "block");
         // A DEFAULT start schedules the coroutine on the scope's dispatcher right away. launch
         // does not wait for it, so onStop can return before any listener has handled the event.
         kotlinx.coroutines.BuildersKt.launch(scope, context, kotlinx.coroutines.CoroutineStart.DEFAULT, new ListenerBlockJob(block, null));
      }

   }

   /**
    * onStart repeats the onStop loop with OnStartJob. This class does not order these coroutines
    * after earlier onStop ones, so any ordering between callbacks comes from the scope's
    * dispatcher.
    */
   @Override
   public final void onStart() {
      Iterator iterator = this.listeners.entrySet().iterator();

      while(iterator.hasNext()) {
         Entry entry = (Entry)iterator.next();
         String key = (String)entry.getKey();
         Object listener = entry.getValue();
         CoroutineScope scope = this.scope;
         ads_mobile_sdk.OnStartJob block = new ads_mobile_sdk.OnStartJob("onStart", key, listener, null);
         kotlin.coroutines.EmptyCoroutineContext context = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
         Intrinsics.checkNotNullParameter(scope, "<this>");
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(block, "block");
         kotlinx.coroutines.BuildersKt.launch(scope, context, kotlinx.coroutines.CoroutineStart.DEFAULT, new ListenerBlockJob(block, null));
      }

   }

   /**
    * onUserLeaveHint uses the same loop with OnUserLeaveHintJob and the name "onUserLeaveHint",
    * giving each listener its own coroutine for this event.
    */
   @Override
   public final void onUserLeaveHint() {
      Iterator iterator = this.listeners.entrySet().iterator();

      while(iterator.hasNext()) {
         Entry entry = (Entry)iterator.next();
         String key = (String)entry.getKey();
         Object listener = entry.getValue();
         CoroutineScope scope = this.scope;
         ads_mobile_sdk.OnUserLeaveHintJob block = new ads_mobile_sdk.OnUserLeaveHintJob("onUserLeaveHint", key, listener, null);
         kotlin.coroutines.EmptyCoroutineContext context = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
         Intrinsics.checkNotNullParameter(scope, "<this>");
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(block, "block");
         kotlinx.coroutines.BuildersKt.launch(scope, context, kotlinx.coroutines.CoroutineStart.DEFAULT, new ListenerBlockJob(block, null));
      }

   }

   /**
    * onRestart builds one OnRestartJob per entry. A non-String key throws at the cast here too,
    * after earlier entries have already been launched.
    */
   @Override
   public final void onRestart() {
      Iterator iterator = this.listeners.entrySet().iterator();

      while(iterator.hasNext()) {
         Entry entry = (Entry)iterator.next();
         String key = (String)entry.getKey();
         Object listener = entry.getValue();
         CoroutineScope scope = this.scope;
         ads_mobile_sdk.OnRestartJob block = new ads_mobile_sdk.OnRestartJob("onRestart", key, listener, null);
         kotlin.coroutines.EmptyCoroutineContext context = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
         Intrinsics.checkNotNullParameter(scope, "<this>");
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(block, "block");
         kotlinx.coroutines.BuildersKt.launch(scope, context, kotlinx.coroutines.CoroutineStart.DEFAULT, new ListenerBlockJob(block, null));
      }

   }

   /**
    * onCreate launches OnCreateJob coroutines only for entries present in the map while it
    * iterates. Listeners added later do not receive this call.
    */
   @Override
   public final void onCreate() {
      Iterator iterator = this.listeners.entrySet().iterator();

      while(iterator.hasNext()) {
         Entry entry = (Entry)iterator.next();
         String key = (String)entry.getKey();
         Object listener = entry.getValue();
         CoroutineScope scope = this.scope;
         ads_mobile_sdk.OnCreateJob block = new ads_mobile_sdk.OnCreateJob("onCreate", key, listener, null);
         kotlin.coroutines.EmptyCoroutineContext context = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
         Intrinsics.checkNotNullParameter(scope, "<this>");
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(block, "block");
         kotlinx.coroutines.BuildersKt.launch(scope, context, kotlinx.coroutines.CoroutineStart.DEFAULT, new ListenerBlockJob(block, null));
      }

   }

   /**
    * onDestroy schedules OnDestroyJob coroutines and returns without waiting, so they may still be
    * pending after it returns.
    */
   @Override
   public final void onDestroy() {
      Iterator iterator = this.listeners.entrySet().iterator();

      while(iterator.hasNext()) {
         Entry entry = (Entry)iterator.next();
         String key = (String)entry.getKey();
         Object listener = entry.getValue();
         CoroutineScope scope = this.scope;
         ads_mobile_sdk.OnDestroyJob block = new ads_mobile_sdk.OnDestroyJob("onDestroy", key, listener, null);
         kotlin.coroutines.EmptyCoroutineContext context = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
         Intrinsics.checkNotNullParameter(scope, "<this>");
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(block, "block");
         kotlinx.coroutines.BuildersKt.launch(scope, context, kotlinx.coroutines.CoroutineStart.DEFAULT, new ListenerBlockJob(block, null));
      }

   }

   /**
    * onPause launches one OnPauseJob per entry under the name "onPause", following the same scope
    * and context rules as onStop.
    */
   @Override
   public final void onPause() {
      Iterator iterator = this.listeners.entrySet().iterator();

      while(iterator.hasNext()) {
         Entry entry = (Entry)iterator.next();
         String key = (String)entry.getKey();
         Object listener = entry.getValue();
         CoroutineScope scope = this.scope;
         ads_mobile_sdk.OnPauseJob block = new ads_mobile_sdk.OnPauseJob("onPause", key, listener, null);
         kotlin.coroutines.EmptyCoroutineContext context = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
         Intrinsics.checkNotNullParameter(scope, "<this>");
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(block, "block");
         kotlinx.coroutines.BuildersKt.launch(scope, context, kotlinx.coroutines.CoroutineStart.DEFAULT, new ListenerBlockJob(block, null));
      }

   }

   /**
    * onResume launches one OnResumeJob per entry, so a three-entry map starts three independent
    * coroutines for each resume.
    */
   @Override
   public final void onResume() {
      Iterator iterator = this.listeners.entrySet().iterator();

      while(iterator.hasNext()) {
         Entry entry = (Entry)iterator.next();
         String key = (String)entry.getKey();
         Object listener = entry.getValue();
         CoroutineScope scope = this.scope;
         ads_mobile_sdk.OnResumeJob block = new ads_mobile_sdk.OnResumeJob("onResume", key, listener, null);
         kotlin.coroutines.EmptyCoroutineContext context = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
         Intrinsics.checkNotNullParameter(scope, "<this>");
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(block, "block");
         kotlinx.coroutines.BuildersKt.launch(scope, context, kotlinx.coroutines.CoroutineStart.DEFAULT, new ListenerBlockJob(block, null));
      }

   }
}
