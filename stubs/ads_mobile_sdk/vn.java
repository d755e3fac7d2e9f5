// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.vn in the code): the base of
// the flag readers, built on a FlagValueProvider.
package ads_mobile_sdk;

import app.ads.FlagValueProvider;

public class vn {
    private final FlagValueProvider flagValueProvider;

    public vn(FlagValueProvider flagValueProvider) {
        this.flagValueProvider = flagValueProvider;
    }
}
