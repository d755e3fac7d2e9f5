// Stand-in for an internal class of the Google Mobile Ads SDK: a banner
// ad to be shown; k is its view and j() the layout value its host view is built with.
package ads_mobile_sdk;

import android.view.View;

public final class BannerAdToShow {
    public final View k;
    private final Object layout;

    public BannerAdToShow(View k, Object layout) {
        this.k = k;
        this.layout = layout;
    }

    public Object j() {
        return layout;
    }
}
