/*
 * Single-method contract that turns an Android IBinder into an object.
 */
package app.ads;

import android.os.IBinder;

public interface BinderConverter {
    Object convert(IBinder iBinder);
}
