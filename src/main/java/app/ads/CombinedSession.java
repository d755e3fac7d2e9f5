/*
 * Session made of two sessions joined by an operation. The base class does all the work.
 */
package app.ads;

import ads_mobile_sdk.CombinedSessionBase;
import ads_mobile_sdk.SessionJoinOperation;

public final class CombinedSession extends CombinedSessionBase {
    public CombinedSession(Session first, Session second, SessionJoinOperation operation) {
        super(first, second, operation);
    }
}
