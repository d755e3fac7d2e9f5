// Stand-in for an internal class of the Google Mobile Ads SDK: the base of
// the flag readers, built on a FlagValueProvider.
package ads_mobile_sdk;

import app.ads.FlagValueProvider;

import java.util.List;

public class FlagReaderBase {
    /** The type of a String flag. */
    public static final Class<String> STRING_TYPE = String.class;
    /** The type of a List flag. */
    public static final Class<List> LIST_TYPE = List.class;
    /** The type of a duration flag. */
    public static final Class<BoxedDuration> DURATION_TYPE = BoxedDuration.class;

    private final FlagValueProvider flagValueProvider;

    public FlagReaderBase(FlagValueProvider flagValueProvider) {
        this.flagValueProvider = flagValueProvider;
    }

    /** The value of the flag under key: with no flag source here, its default value. */
    public final Object read(String key, Object defaultValue, Class<?> type) {
        return defaultValue;
    }
}
