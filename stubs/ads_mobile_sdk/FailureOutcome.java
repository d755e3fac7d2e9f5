// Stand-in for an internal class of the Google Mobile Ads SDK: the failure outcome, base of the failure kinds; code() is its code, when
// it has one.
package ads_mobile_sdk;

import app.ads.Outcome;

public abstract class FailureOutcome implements Outcome {
    public FailureCode code() {
        return null;
    }
}
