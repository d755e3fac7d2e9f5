/*
 * Gives access to main, background and coroutine executors; post() sends work to the serial
 * background executor.
 */
package app.threading;

import java.util.concurrent.Executor;

import androidx.work.impl.utils.SerialExecutor;

import kotlinx.coroutines.CoroutineDispatcher;

public interface TaskDispatcher {
    default void post(Runnable action) {
        getBackgroundExecutor().execute(action);
    }

    CoroutineDispatcher getLazyScheduler();

    Executor getMainExecutor();

    SerialExecutor getBackgroundExecutor();
}
