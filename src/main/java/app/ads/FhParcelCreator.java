package app.ads;

import ads_mobile_sdk.fh2;

import android.os.Parcel;
import android.os.Parcelable;

public final class FhParcelCreator implements Parcelable.Creator
{
    @Override
    public Object createFromParcel(final Parcel parcel) {
        final int end = a4.b_2.x(parcel);
        // Fields absent from the parcel keep these defaults: 0 or null.
        int firstInt = 0;
        byte[] bytes = null;
        int secondInt = 0;
        // Fields are read in any order; a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            final int header = a4.b_2.p(parcel);
            final int fieldId = a4.b_2.k(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        a4.b_2.w(parcel, header);
                    }
                    else {
                        secondInt = a4.b_2.r(parcel, header);
                    }
                }
                else {
                    bytes = a4.b_2.b(parcel, header);
                }
            }
            else {
                firstInt = a4.b_2.r(parcel, header);
            }
        }
        a4.b_2.j(parcel, end);
        // Constructor order differs from the field ids: field 2 first, then 1, then 3.
        return new fh2(bytes, firstInt, secondInt);
    }
    
    @Override
    public Object[] newArray(final int n) {
        return new fh2[n];
    }
}
