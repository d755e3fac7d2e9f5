// Stand-in for an internal class of the Google Mobile Ads SDK: the base of
// the ad modifier holders, built on a map of modifiers.
package ads_mobile_sdk;

import java.util.Map;

public class AdModifierHolderBase {
    private final Map modifiers;

    public AdModifierHolderBase(Map modifiers) {
        this.modifiers = modifiers;
    }
}
