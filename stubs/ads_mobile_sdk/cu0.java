// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.cu0 in the code): the success
// outcome, holding the value.
package ads_mobile_sdk;

import app.ads.Outcome;

public final class cu0 implements Outcome {
    private final Object value;

    public cu0(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
