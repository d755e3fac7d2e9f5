// Stand-in for an internal interface of the Google Mobile Ads SDK: the
// native-ad helper whose five results make up a native ad's signal (NativeAdSignal).
package ads_mobile_sdk;

import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Map;

public interface NativeAdHelper {
    Object a(FrameLayout layout, ImageView.ScaleType mediaViewScaleType, Map assetViews);

    Object c(FrameLayout layout);

    Object b(FrameLayout layout);

    Object a(FrameLayout layout);

    Object a();
}
