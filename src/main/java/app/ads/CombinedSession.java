package app.ads;

import ads_mobile_sdk.er1;
import ads_mobile_sdk.gr1;

/**
 * Joins two sessions through the given operation.
 */
public final class CombinedSession extends er1 {
    public CombinedSession(Session first, Session second, gr1 operation) {
        super(first, second, operation);
    }
}
