// Stand-in for an internal class of the Google Mobile Ads SDK: a parsed
// click-protection config, or an empty one.
package ads_mobile_sdk;

import java.util.List;

public class ClickProtectionConfig {
    public ClickProtectionConfig() {
    }

    public ClickProtectionConfig(String clickString, String reportUrl, boolean nonMaliciousReportingEnabled,
            boolean protectionEnabled, List allowedHeaders) {
    }
}
