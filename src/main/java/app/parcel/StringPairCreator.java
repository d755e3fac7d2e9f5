package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.ParcelReader;

public final class StringPairCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // end bounds this object's fields; reading past it would consume the following data.
        int end = ParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        // Fields may come in any order, and a repeated id keeps the last value. Unknown ids are
        // skipped, and an absent field stays null.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    ParcelReader.skipUnknownField(parcel, header);
                } else {
                    second = ParcelReader.createString(parcel, header);
                }
            } else {
                first = ParcelReader.createString(parcel, header);
            }
        }
        // Confirms reading stopped exactly at end.
        ParcelReader.ensureAtEnd(parcel, end);
        return new StringPair(first, second);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new StringPair[i];
    }
}
