package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.ParcelReader;

public final class NamedCountCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String name = null;
        // Stays 0 when field 2 is absent, so a missing count reads as zero.
        int count = 0;
        // Fields may come in any order, and a repeated id keeps the last value. Unknown ids are
        // skipped, and a missing name stays null.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    ParcelReader.skipUnknownField(parcel, header);
                } else {
                    count = ParcelReader.readInt(parcel, header);
                }
            } else {
                name = ParcelReader.createString(parcel, header);
            }
        }
        // Confirms reading stopped exactly at end.
        ParcelReader.ensureAtEnd(parcel, end);
        return new NamedCount(name, count);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new NamedCount[i];
    }
}
