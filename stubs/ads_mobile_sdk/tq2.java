// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.tq2 in the code): the view
// that hosts a banner ad's view (AdViewLoader adds it), built with the ad's layout value.
package ads_mobile_sdk;

import android.content.Context;
import android.widget.FrameLayout;

public final class tq2 extends FrameLayout {
    private final Object layout;

    public tq2(Context context, Object layout) {
        super(context);
        this.layout = layout;
    }
}
