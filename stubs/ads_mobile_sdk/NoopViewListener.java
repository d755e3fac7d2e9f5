// Stand-in for an internal class of the Google Mobile Ads SDK: the view listener that does nothing (INSTANCE):
// clicks are ignored and touches are not consumed.
package ads_mobile_sdk;

import android.view.MotionEvent;
import android.view.View;

import app.ads.ViewListeners;

public final class NoopViewListener implements ViewListeners {
    public static final NoopViewListener INSTANCE = new NoopViewListener();

    @Override
    public void onClick(View view) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
