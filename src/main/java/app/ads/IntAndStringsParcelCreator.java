/*
 * Recreates a NumberAndStringsParcel from a SafeParcel-encoded Parcel. It reads tagged fields
 * until the end offset and passes field 1 as the int and fields 2 and 3 as the strings.
 */
package app.ads;

import ads_mobile_sdk.NumberAndStringsParcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntAndStringsParcelCreator implements Parcelable.Creator
{
    @Override
    public Object createFromParcel(final Parcel parcel) {
        final int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
        // Absent fields stay at 0 or null, so a parcel holding only field 2 yields (0, text,
        // null).
        int number = 0;
        String first = null;
        String second = null;
        // The loop does not depend on field order; unknown ids are skipped using the size in their
        // header, and a repeated id keeps the last value.
        while (parcel.dataPosition() < end) {
            final int header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
            final int fieldId = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
                    }
                    else {
                        second = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header);
                    }
                }
                else {
                    first = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header);
                }
            }
            else {
                number = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, header);
            }
        }
        // Rejects the parcel if the read position does not land exactly on the declared end.
        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, end);
        return new NumberAndStringsParcel(number, first, second);
    }
    
    @Override
    public Object[] newArray(final int size) {
        // Typed array factory that Parcelable.Creator requires; the slots start null.
        return new NumberAndStringsParcel[size];
    }
}
