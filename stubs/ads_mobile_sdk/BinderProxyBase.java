// Stand-in for an internal class of the Google Mobile Ads SDK: the base of a binder proxy; remote is the remote
// binder and descriptor the interface descriptor written ahead of each call.
package ads_mobile_sdk;

import android.os.IBinder;
import android.os.IInterface;

public class BinderProxyBase implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BinderProxyBase(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
