// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.re0 in the code): a parcelable
// request holding one string (field 1), which writeToParcel writes.
package ads_mobile_sdk;

import android.os.Parcel;

public final class re0 {
    private final String value;

    public re0(String value) {
        this.value = value;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
    }
}
