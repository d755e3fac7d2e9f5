/*
 * Recreates a BytesAndIntsParcel from a SafeParcel-encoded Parcel. It reads tagged fields until
 * the object's end offset, keeps fields 1 to 3 and hands them to the constructor.
 */
package app.ads;

import ads_mobile_sdk.BytesAndIntsParcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class ByteArrayAndIntsParcelCreator implements Parcelable.Creator
{
    @Override
    public Object createFromParcel(final Parcel parcel) {
        final int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
        // Missing fields keep these defaults: 0 for either int and null for the byte array.
        int firstInt = 0;
        byte[] bytes = null;
        int secondInt = 0;
        // Fields may come in any order; unknown ids are skipped by their encoded size, and a
        // repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            final int header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
            final int fieldId = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
                    }
                    else {
                        secondInt = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, header);
                    }
                }
                else {
                    bytes = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createByteArray(parcel, header);
                }
            }
            else {
                firstInt = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, header);
            }
        }
        // Throws if reading stopped anywhere but the declared end, which catches a corrupt field
        // size.
        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, end);
        // Field 1 is firstInt, field 2 the bytes and field 3 secondInt, but the constructor takes
        // the bytes first.
        return new BytesAndIntsParcel(bytes, firstInt, secondInt);
    }
    
    @Override
    public Object[] newArray(final int size) {
        return new BytesAndIntsParcel[size];
    }
}
