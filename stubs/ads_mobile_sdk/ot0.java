// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.ot0 in the code): holds the
// SDK's root component, made on first use.
package ads_mobile_sdk;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ot0 {
    public static final Lazy c = LazyKt.lazy(ba0::new);
}
