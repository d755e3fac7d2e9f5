package app.ads;

import ads_mobile_sdk.re0;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringParcelCreator implements Parcelable.Creator
{
    @Override
    public Object createFromParcel(final Parcel parcel) {
        final int end = a4.b_2.x(parcel);
        // The result stays null when field 1 is absent.
        final String initial = null;
        String value = initial;
        while (parcel.dataPosition() < end) {
            final int header = a4.b_2.p(parcel);
            if (a4.b_2.k(header) != 1) {
                a4.b_2.w(parcel, header);
            }
            else {
                // A repeated field 1 overwrites the earlier one; only the last is kept.
                value = a4.b_2.f(parcel, header);
            }
        }
        a4.b_2.j(parcel, end);
        return new re0(value);
    }
    
    @Override
    public Object[] newArray(final int n) {
        return new re0[n];
    }
}
