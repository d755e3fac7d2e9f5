// Stand-in for the Play services App Set ID client (named session.DefaultSessionProvider in the code; created by
// app.parcel.SessionFactory), which no registry here serves. Without Play services there is no App Set ID, so the
// request fails.
package session;

import android.content.Context;

import app.parcel.SessionProvider;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DefaultSessionProvider implements SessionProvider {
    public DefaultSessionProvider(Context context) {
    }

    @Override
    public Task requestInfo() {
        return Tasks.forException(new IllegalStateException("App Set ID needs Play services"));
    }
}
