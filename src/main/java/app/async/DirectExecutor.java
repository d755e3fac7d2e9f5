/*
 * Runs each submitted task synchronously on the calling thread, through one shared instance
 * created in the static initializer.
 */
package app.async;

import java.util.concurrent.Executor;

import lombok.val;

final class DirectExecutor implements Executor {

    public static final DirectExecutor INSTANCE;

    static {
        val instance = new DirectExecutor();
        INSTANCE = instance;
    }

    private DirectExecutor() {
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
