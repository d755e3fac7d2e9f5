// Stand-in for an internal class of the Google Mobile Ads SDK: a banner ad to be shown; view is its view and
// layoutValue() the layout value its host view is built with.
package ads_mobile_sdk;

import android.view.View;

public final class BannerAdToShow {
    public final View view;
    private final Object layout;

    public BannerAdToShow(View view, Object layout) {
        this.view = view;
        this.layout = layout;
    }

    public Object layoutValue() {
        return layout;
    }
}
