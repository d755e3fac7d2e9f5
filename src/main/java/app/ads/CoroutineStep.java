/*
 * Suspend lambda of one argument whose body just completes with Unit. invoke wraps the given
 * continuation in a new instance and runs its body at once. invokeSuspend rethrows a failed result
 * before returning Unit.
 */
package app.ads;

import kotlin.Unit;
import kotlin.ResultKt;

public final class CoroutineStep extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
   public CoroutineStep(kotlin.coroutines.Continuation continuation) {
      super(1, continuation);
   }

   @Override
   public final Object invoke(Object continuation) {
      return (new CoroutineStep((kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      return Unit.INSTANCE;
   }
}
