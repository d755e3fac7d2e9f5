/*
 * Immutable name and count pair that serializes itself as a SafeParcelable object, with the name
 * as field 1 and the count as field 2, which NamedCountCreator reads back by those ids.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class NamedCount extends AbstractSafeParcelable {
    public static final Parcelable.Creator<NamedCount> CREATOR = new NamedCountCreator();

    private final String name;

    private final int count;

    public final String getName() {
        return this.name;
    }

    public final int getCount() {
        return this.count;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The start position returned here is passed to finishObjectHeader, which records the
        // object's length so the reader can find where it ends.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With the last argument false, a null name writes no field at all, so the creator leaves
        // the name null.
        SafeParcelWriter.writeString(parcel, 1, this.name, false);
        SafeParcelWriter.writeInt(parcel, 2, this.count);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public NamedCount(String name, int count) {
        this.name = name;
        this.count = count;
    }
}
