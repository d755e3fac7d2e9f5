// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.ue3 in the code): holds the
// event reporter (field a, an nk1) that store errors go to.
package ads_mobile_sdk;

public final class ue3 {
    public Object a;
}
