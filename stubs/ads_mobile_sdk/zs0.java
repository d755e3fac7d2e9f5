// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.zs0 in the code): a parcelable
// holding a number (field 1) and two strings (fields 2 and 3).
package ads_mobile_sdk;

public final class zs0 {
    private final int number;
    private final String first;
    private final String second;

    public zs0(int number, String first, String second) {
        this.number = number;
        this.first = first;
        this.second = second;
    }
}
