/*
 * Holds one shared protobuf map-entry prototype with string keys defaulting to empty and
 * SerializedMessage values defaulting to its default instance.
 */
package app.ads;

import com.google.crypto.tink.shaded.protobuf.MapEntryLite;
import com.google.crypto.tink.shaded.protobuf.WireFormat.FieldType;

public abstract class MessageSerializerRegistry {
    public static final MapEntryLite mapEntry;

    static {
        mapEntry = MapEntryLite.newDefaultInstance(FieldType.STRING, "", FieldType.MESSAGE, ads_mobile_sdk.SerializedMessage.getDefaultInstance());
    }
}
