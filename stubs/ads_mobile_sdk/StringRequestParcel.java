// Stand-in for an internal class of the Google Mobile Ads SDK: a parcelable
// request holding one string (field 1), which writeToParcel writes.
package ads_mobile_sdk;

import android.os.Parcel;

public final class StringRequestParcel {
    private final String value;

    public StringRequestParcel(String value) {
        this.value = value;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
    }
}
