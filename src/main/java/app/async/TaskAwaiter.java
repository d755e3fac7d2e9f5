/*
 * Lets a Kotlin coroutine wait for a Play services Task. A task that has already finished yields
 * its result or throws at once. Otherwise a cancellable continuation is created, and a completion
 * listener resumes it on whatever thread completes the task. The value returned is either the
 * result or the suspension marker.
 */
package app.async;

import kotlin.coroutines.Continuation;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.util.concurrent.CancellationException;

import lombok.SneakyThrows;

import kotlin.coroutines.jvm.internal.DebugProbesKt;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public abstract class TaskAwaiter {

    /**
     * No cancellation source is passed, so cancelling the waiting coroutine leaves the task itself
     * running.
     */
    public static final Object await(Task task, Continuation frame) {
        return awaitImpl(task, (CancellationTokenSource) null, frame);
    }

    @SneakyThrows
    private static final Object awaitImpl(Task task, CancellationTokenSource cancellationSource, final Continuation continuation) {
        // Fast path: a finished task never suspends. The exception is checked before the cancelled
        // flag and rethrown as is, even when it is a checked exception.
        if (task.isComplete()) {
            Exception exception = task.getException();
            if (exception != null) {
                throw exception;
            }

            if (task.isCanceled()) {
                throw new CancellationException("Task " + task + " was cancelled normally.");
            }

            return task.getResult();
        }
        // The continuation is intercepted, so resumption goes through the caller's dispatcher.
        // initCancellability links it to the caller's job before anything can resume it.
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        // Resume the suspended caller on the completing thread once the task finishes.
        task.addOnCompleteListener(DirectExecutor.INSTANCE, new OnCompleteListener() {
            @Override
            public final void onComplete(Task completedTask) {
                CancellableContinuation target = cancellable;
                Exception exception;
                // Failure takes priority, then cancellation. Cancelling the continuation makes the
                // caller see a CancellationException. On success the raw result value is passed as
                // the successful Result.
                if ((exception = completedTask.getException()) == null) {
                    if (completedTask.isCanceled()) {
                        target.cancel(null);
                    } else {
                        target = cancellable;
                        Result.Companion companion = Result.Companion;
                        target.resumeWith(completedTask.getResult());
                    }
                } else {
                    target = cancellable;
                    Result.Companion companion = Result.Companion;
                    target.resumeWith(ResultKt.createFailure(exception));
                }
            }
        });
        if (cancellationSource != null) {
            cancellable.invokeOnCancellation(new Function1() {
                public final void onCancellation(Throwable cause) {
                    cancellationSource.cancel();
                }

                @Override
                public Object invoke(Object value) {
                    this.onCancellation((Throwable) value);
                    return Unit.INSTANCE;
                }
            });
        }

        // If the listener already ran because the task finished after the isComplete check, this
        // returns the value or throws. Otherwise it returns the suspension marker and the caller
        // suspends.
        Object result = cancellable.getResult();
        // The debug probe is told only when the coroutine really suspends.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }

        return result;
    }
}
