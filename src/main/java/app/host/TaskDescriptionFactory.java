/*
 * Returns a new ActivityManager.TaskDescription.Builder on each call, so callers never share
 * builder state.
 */
package app.host;

import android.app.ActivityManager;

public abstract class TaskDescriptionFactory {
    public static ActivityManager.TaskDescription.Builder newTaskDescriptionBuilder() {
        return new ActivityManager.TaskDescription.Builder();
    }
}
