// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.ow0 in the code): the source of
// a message to an ad request handler; m is the overlay it comes from, if any.
package ads_mobile_sdk;

import app.ads.AdOverlay;

public final class ow0 {
    public AdOverlay m;
}
