/*
 * Holds one shared protobuf map-entry prototype whose key is a string defaulting to empty and
 * whose value defaults to SerializedMessage's default instance.
 */
package app.ads;

import com.google.crypto.tink.shaded.protobuf.MapEntryLite;
import com.google.crypto.tink.shaded.protobuf.WireFormat.FieldType;

public abstract class MessageSerializerProvider {
    public static final MapEntryLite mapEntry;

    static {
        mapEntry = MapEntryLite.newDefaultInstance(FieldType.STRING, "", FieldType.MESSAGE, ads_mobile_sdk.SerializedMessage.getDefaultInstance());
    }
}
