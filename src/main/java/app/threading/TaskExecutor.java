/*
 * Marker type for an Executor that adds no methods of its own.
 */
package app.threading;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
