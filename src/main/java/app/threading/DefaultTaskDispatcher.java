package app.threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import executors.DelegatingTaskExecutor;
import scheduling.Scheduler;
import scheduling.Schedulers;

public class DefaultTaskDispatcher implements TaskDispatcher {
    
    /**
     * Bound to the main looper, so posted commands run on the UI thread in posting order.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Executor mainExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            mainHandler.post(command);
        }
    };

    private final DelegatingTaskExecutor backgroundExecutor;
    private final Scheduler lazyScheduler;

    /**
     * Background work and the lazy scheduler both go through one wrapper around the given
     * executor.
     */
    public DefaultTaskDispatcher(Executor executor) {
        backgroundExecutor = new DelegatingTaskExecutor(executor);
        // Must follow the assignment above, or the scheduler would receive null.
        lazyScheduler = Schedulers.fromExecutor(backgroundExecutor);
    }

    @Override
    public Scheduler getLazyScheduler() {
        return lazyScheduler;
    }

    @Override
    public Executor getMainExecutor() {
        return mainExecutor;
    }

    @Override
    public DelegatingTaskExecutor getBackgroundExecutor() {
        return backgroundExecutor;
    }
    
}
