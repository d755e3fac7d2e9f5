// Stand-in for an internal class of the Google Mobile Ads SDK: the success outcome, holding the value, value().
package ads_mobile_sdk;

import app.ads.Outcome;

public final class SuccessOutcome implements Outcome {
    private final Object value;

    public SuccessOutcome(Object value) {
        this.value = value;
    }

    public Object value() {
        return value;
    }
}
