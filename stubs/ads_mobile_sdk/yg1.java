// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.yg1 in the code): the base of
// the ad modifier holders, built on a map of modifiers.
package ads_mobile_sdk;

import java.util.Map;

public class yg1 {
    private final Map modifiers;

    public yg1(Map modifiers) {
        this.modifiers = modifiers;
    }
}
