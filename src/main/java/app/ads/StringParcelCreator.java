/*
 * Recreates a StringRequestParcel from a SafeParcel-encoded Parcel. It keeps field 1 as its string
 * and skips every other field by its encoded size.
 */
package app.ads;

import ads_mobile_sdk.StringRequestParcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringParcelCreator implements Parcelable.Creator
{
    @Override
    public Object createFromParcel(final Parcel parcel) {
        final int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
        final String initial = null;
        // Stays null when field 1 is absent; if field 1 appears twice, the last copy wins.
        String value = initial;
        while (parcel.dataPosition() < end) {
            final int header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
            if (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header) != 1) {
                com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
            }
            else {
                value = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header);
            }
        }
        // Throws when the read position differs from the declared end of the object.
        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, end);
        return new StringRequestParcel(value);
    }
    
    @Override
    public Object[] newArray(final int size) {
        // Typed array factory that Parcelable.Creator requires; the slots start null.
        return new StringRequestParcel[size];
    }
}
