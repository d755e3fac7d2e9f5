// Stand-in for an internal class of the Google Mobile Ads SDK: holds the
// SDK's root component, made on first use.
package ads_mobile_sdk;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RootComponentHolder {
    public static final Lazy component = LazyKt.lazy(RootComponent::new);
}
