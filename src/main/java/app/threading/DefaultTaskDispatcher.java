/*
 * Supplies three ways to run work. The main executor posts each task to a Handler on the main
 * Looper. The background executor is a SerialExecutor that runs tasks one at a time on the
 * supplied executor. The coroutine dispatcher is built on that same serial executor.
 */
package app.threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import androidx.work.impl.utils.SerialExecutor;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public class DefaultTaskDispatcher implements TaskDispatcher {
    
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Executor mainExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            mainHandler.post(command);
        }
    };

    private final SerialExecutor backgroundExecutor;
    private final CoroutineDispatcher lazyScheduler;

    public DefaultTaskDispatcher(Executor executor) {
        backgroundExecutor = new SerialExecutor(executor);
        // Coroutines dispatched here queue behind tasks given to backgroundExecutor, since both
        // share one serial queue.
        lazyScheduler = ExecutorsKt.from(backgroundExecutor);
    }

    @Override
    public CoroutineDispatcher getLazyScheduler() {
        return lazyScheduler;
    }

    @Override
    public Executor getMainExecutor() {
        return mainExecutor;
    }

    @Override
    public SerialExecutor getBackgroundExecutor() {
        return backgroundExecutor;
    }
    
}
