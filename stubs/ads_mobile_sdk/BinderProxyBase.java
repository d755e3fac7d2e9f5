// Stand-in for an internal class of the Google Mobile Ads SDK: the base of a
// binder proxy; a is the remote binder and b_4 the interface descriptor written ahead of each call.
package ads_mobile_sdk;

import android.os.IBinder;
import android.os.IInterface;

public class BinderProxyBase implements IInterface {
    public final IBinder a;
    public final String b_4;

    public BinderProxyBase(IBinder a, String b_4) {
        this.a = a;
        this.b_4 = b_4;
    }

    @Override
    public IBinder asBinder() {
        return a;
    }
}
