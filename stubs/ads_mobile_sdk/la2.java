// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.la2 in the code): the metadata
// of a finished trace: c is its name, k whether it succeeded, c() how long it took (raw duration, see ob.a_2).
package ads_mobile_sdk;

public abstract class la2 {
    public boolean k;
    public wu0 c;

    public abstract long c();
}
