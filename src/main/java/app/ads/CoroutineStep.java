package app.ads;

import ma.Unit;
import ma.q_2;

public final class CoroutineStep extends ua.l_2 implements cb.l_2 {
   public CoroutineStep(sa.e_2 continuation) {
      super(1, continuation);
   }

   @Override
   public final Object invoke(Object continuation) {
      // Each invocation builds a fresh step and runs it with Unit as its input.
      return (new CoroutineStep((sa.e_2) continuation)).invokeSuspend(Unit.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ta.b_2.e();
      q_2.b(result);
      // The body does nothing else and always completes with Unit.
      return Unit.a;
   }
}
