// Stand-in for the Google Mobile Ads SDK's internal asset container of a native ad view (the code names it
// ads_mobile_sdk.NativeAdViewContainer; the repo's BaseNativeAdView is built on it): keeps each asset view
// under its key.
package ads_mobile_sdk;

import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public final class NativeAdViewContainer {
    private final Map<String, View> assetViews = new HashMap<>();

    public NativeAdViewContainer(FrameLayout adView, FrameLayout contentLayout) {}

    public void setAssetView(View view, String key) {
        if (view == null) assetViews.remove(key);
        else assetViews.put(key, view);
    }

    public View findAssetView(String key) {
        return assetViews.get(key);
    }
}
