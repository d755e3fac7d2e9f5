package app.threading;

import java.util.concurrent.Executor;

import scheduling.Scheduler;

public interface TaskDispatcher {
    /**
     * Posted actions go to the background executor, not the main executor.
     */
    default void post(Runnable action) {
        getBackgroundExecutor().execute(action);
    }

    Scheduler getLazyScheduler();

    Executor getMainExecutor();

    TaskExecutor getBackgroundExecutor();
}
