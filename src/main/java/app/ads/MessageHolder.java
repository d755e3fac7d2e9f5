/*
 * Holds one shared map-entry codec, built once at class initialization. Its keys are strings with
 * an empty-string default and its values are messages defaulting to HeldMessage's default
 * instance.
 */
package app.ads;

import com.google.crypto.tink.shaded.protobuf.MapEntryLite;
import com.google.crypto.tink.shaded.protobuf.WireFormat.FieldType;

public abstract class MessageHolder {
    public static final MapEntryLite MESSAGE_CODEC;

    static {
        MESSAGE_CODEC = MapEntryLite.newDefaultInstance(
                FieldType.STRING, "",
                FieldType.MESSAGE,
                ads_mobile_sdk.HeldMessage.getDefaultInstance()
        );
    }
}
