// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.xf3 in the code): the binder
// callback that AdRequestServiceProxy passes along with a request.
package ads_mobile_sdk;

import android.os.Binder;

public class xf3 extends Binder {
}
