package app.ads;

import ads_mobile_sdk.zs0;

import android.os.Parcel;
import android.os.Parcelable;

public final class ZsParcelCreator implements Parcelable.Creator
{
    @Override
    public Object createFromParcel(final Parcel parcel) {
        final int end = a4.b_2.x(parcel);
        int number = 0;
        String first = null;
        String second = null;
        while (parcel.dataPosition() < end) {
            final int header = a4.b_2.p(parcel);
            final int fieldId = a4.b_2.k(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        a4.b_2.w(parcel, header);
                    }
                    else {
                        second = a4.b_2.f(parcel, header);
                    }
                }
                else {
                    first = a4.b_2.f(parcel, header);
                }
            }
            else {
                number = a4.b_2.r(parcel, header);
            }
        }
        a4.b_2.j(parcel, end);
        return new zs0(number, first, second);
    }
    
    @Override
    public Object[] newArray(final int n) {
        return new zs0[n];
    }
}
