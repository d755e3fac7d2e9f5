// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.ru1 in the code): the view
// listener that does nothing (a): clicks are ignored and touches are not consumed.
package ads_mobile_sdk;

import android.view.MotionEvent;
import android.view.View;

import app.ads.ViewListeners;

public final class ru1 implements ViewListeners {
    public static final ru1 a = new ru1();

    @Override
    public void onClick(View view) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
