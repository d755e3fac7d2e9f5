// Stand-in for an internal class of the Google Mobile Ads SDK: the source of a message to an ad request handler;
// overlay is the overlay it comes from, if any.
package ads_mobile_sdk;

import app.ads.AdOverlay;

public final class MessageSource {
    public AdOverlay overlay;
}
