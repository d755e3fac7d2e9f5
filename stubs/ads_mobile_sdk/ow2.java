// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.ow2 in the code): a parsed
// click-protection config, or an empty one.
package ads_mobile_sdk;

import java.util.List;

public class ow2 {
    public ow2() {
    }

    public ow2(String clickString, String reportUrl, boolean nonMaliciousReportingEnabled,
            boolean protectionEnabled, List allowedHeaders) {
    }
}
