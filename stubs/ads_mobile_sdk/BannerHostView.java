// Stand-in for an internal class of the Google Mobile Ads SDK: the view
// that hosts a banner ad's view (AdViewLoader adds it), built with the ad's layout value.
package ads_mobile_sdk;

import android.content.Context;
import android.widget.FrameLayout;

public final class BannerHostView extends FrameLayout {
    private final Object layout;

    public BannerHostView(Context context, Object layout) {
        super(context);
        this.layout = layout;
    }
}
