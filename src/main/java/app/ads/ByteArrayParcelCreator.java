package app.ads;

import ads_mobile_sdk.bt0;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads fields by id until the declared end: field 1 is an int and field 2 is bytes.
 */
public final class ByteArrayParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = a4.b_2.x(parcel);
        // Missing fields keep the defaults 0 and null.
        int intValue = 0;
        byte[] bytes = null;
        while (parcel.dataPosition() < end) {
            int header = a4.b_2.p(parcel);
            int fieldId = a4.b_2.k(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    // Unknown fields are skipped, so newer writers stay readable.
                    a4.b_2.w(parcel, header);
                } else {
                    bytes = a4.b_2.b(parcel, header);
                }
            } else {
                intValue = a4.b_2.r(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the end.
        a4.b_2.j(parcel, end);
        return new bt0(intValue, bytes);
    }

    @Override
    public final Object[] newArray(int i) {
        return new bt0[i];
    }
}
