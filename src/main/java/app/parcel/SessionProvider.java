/*
 * Requests info asynchronously, delivering the result through a Play services Task.
 */
package app.parcel;

import com.google.android.gms.tasks.Task;

public interface SessionProvider {
  Task requestInfo();
}
