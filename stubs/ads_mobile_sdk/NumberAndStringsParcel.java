// Stand-in for an internal class of the Google Mobile Ads SDK: a parcelable
// holding a number (field 1) and two strings (fields 2 and 3).
package ads_mobile_sdk;

public final class NumberAndStringsParcel {
    private final int number;
    private final String first;
    private final String second;

    public NumberAndStringsParcel(int number, String first, String second) {
        this.number = number;
        this.first = first;
        this.second = second;
    }
}
