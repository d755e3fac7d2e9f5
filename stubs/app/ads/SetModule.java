// Stand-in for an internal class of the Google Mobile Ads SDK (named app.ads.SetModule in the code): the dependency
// module whose provideSet() gives the set SetSupplier provides (an empty one here).
package app.ads;

import java.util.Collections;
import java.util.Set;

public final class SetModule {
    public static Set provideSet() {
        return Collections.emptySet();
    }
}
