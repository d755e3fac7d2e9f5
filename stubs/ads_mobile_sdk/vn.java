// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.vn in the code): the base of
// the flag readers, built on a FlagValueProvider.
package ads_mobile_sdk;

import app.ads.FlagValueProvider;

public class vn {
    /** The type of a String flag. */
    public static final Class<String> o = String.class;

    private final FlagValueProvider flagValueProvider;

    public vn(FlagValueProvider flagValueProvider) {
        this.flagValueProvider = flagValueProvider;
    }

    /** The value of the flag under key: with no flag source here, its default value. */
    public final Object a(String key, Object defaultValue, Class<?> type) {
        return defaultValue;
    }
}
