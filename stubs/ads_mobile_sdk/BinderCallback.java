// Stand-in for an internal class of the Google Mobile Ads SDK: the binder
// callback that AdRequestServiceProxy passes along with a request.
package ads_mobile_sdk;

import android.os.Binder;

public class BinderCallback extends Binder {
}
