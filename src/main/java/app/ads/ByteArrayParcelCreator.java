/*
 * Rebuilds a ByteArrayParcel from a SafeParcel-encoded Parcel. It reads field headers one by one
 * until the object's end offset, keeps field 1 as an int and field 2 as a byte array, and skips
 * any other field id. Fields that never appear keep their defaults of 0 and null.
 */
package app.ads;

import ads_mobile_sdk.ByteArrayParcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class ByteArrayParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the absolute data position where this object's
        // fields end. The loop below must stop there.
        int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
        int intValue = 0;
        byte[] bytes = null;
        while (parcel.dataPosition() < end) {
            int header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
            int fieldId = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header);
            // Field order in the parcel does not matter. If an id repeats, the later value
            // overwrites the earlier one.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    bytes = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createByteArray(parcel, header);
                }
            } else {
                intValue = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, header);
            }
        }
        // Checks that reading finished exactly at the end offset. A parcel whose fields overran
        // the header length fails here.
        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, end);
        return new ByteArrayParcel(intValue, bytes);
    }

    @Override
    public final Object[] newArray(int size) {
        // Typed array of the requested size with all slots null, as Parcelable.Creator requires.
        return new ByteArrayParcel[size];
    }
}
