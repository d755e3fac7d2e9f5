/*
 * Gives asynchronous access to an ID through Task results.
 */
package app.ids;

import com.google.android.gms.tasks.Task;

public interface IdSource {

    Task getId();

    Task fetch(boolean forceRefresh);
}
