// Stand-in for the duration units the Google Mobile Ads SDK uses (named ob.d_2 in the code; the callers pass
// SECONDS).
package ob;

import java.util.concurrent.TimeUnit;

public enum d_2 {
    SECONDS(TimeUnit.SECONDS);

    final TimeUnit unit;

    d_2(TimeUnit unit) {
        this.unit = unit;
    }
}
