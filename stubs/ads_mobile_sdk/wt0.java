// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.wt0 in the code): the failure
// outcome, base of the failure kinds; a() is its code, when it has one.
package ads_mobile_sdk;

import app.ads.Outcome;

public abstract class wt0 implements Outcome {
    public va1 a() {
        return null;
    }
}
