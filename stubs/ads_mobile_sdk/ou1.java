// Stand-in for an internal interface of the Google Mobile Ads SDK (named ads_mobile_sdk.ou1 in the code): the
// native-ad helper whose five results make up a native ad's signal (ku1).
package ads_mobile_sdk;

import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Map;

public interface ou1 {
    Object a(FrameLayout layout, ImageView.ScaleType mediaViewScaleType, Map assetViews);

    Object c(FrameLayout layout);

    Object b(FrameLayout layout);

    Object a(FrameLayout layout);

    Object a();
}
