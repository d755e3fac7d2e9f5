// Stand-in for an internal class of the Google Mobile Ads SDK: the overlay of a full-screen ad; closeReason is the
// reason it closes and activity the activity that shows it.
package ads_mobile_sdk;

import android.app.Activity;

import app.ads.AdOverlay;

public class FullScreenAdOverlay implements AdOverlay {
    public OverlayCloseReason closeReason;
    public Activity activity;
}
