// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.er1 in the code): the base of
// a session made of two sessions joined by an operation.
package ads_mobile_sdk;

import app.ads.Session;

public class er1 {
    public er1(Session first, Session second, gr1 operation) {
    }
}
