// Stand-in for an internal class of the Google Mobile Ads SDK:
// an error report built by app.ads.ErrorFactory; callers append messages to its list q.
package ads_mobile_sdk;

import java.util.ArrayList;
import java.util.List;

public final class ErrorReport {
    public final List q = new ArrayList();
    private final Exception cause;

    public ErrorReport(Exception cause) {
        this.cause = cause;
    }
}
