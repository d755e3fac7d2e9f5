// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.ls0 in the code): the overlay
// of a full-screen ad; t is the reason it closes and l the activity that shows it.
package ads_mobile_sdk;

import android.app.Activity;

import app.ads.AdOverlay;

public class ls0 implements AdOverlay {
    public su t;
    public Activity l;
}
