/*
 * Rebuilds a NamedCount from a parcel written by NamedCount.writeToParcel, reading tagged fields
 * up to the object's end and keeping the last value seen for each id.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class NamedCountCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields missing from the parcel leave the name null and the count 0.
        String name = null;
        int count = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // Field 1 is the name and field 2 the count; any other id is skipped using its header,
            // so parcels with extra fields still read.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    count = SafeParcelReader.readInt(parcel, header);
                }
            } else {
                name = SafeParcelReader.createString(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the object's recorded end and fails otherwise.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new NamedCount(name, count);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new NamedCount[size];
    }
}
