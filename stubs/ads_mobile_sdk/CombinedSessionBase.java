// Stand-in for an internal class of the Google Mobile Ads SDK: the base of
// a session made of two sessions joined by an operation.
package ads_mobile_sdk;

import app.ads.Session;

public class CombinedSessionBase {
    public CombinedSessionBase(Session first, Session second, SessionJoinOperation operation) {
    }
}
