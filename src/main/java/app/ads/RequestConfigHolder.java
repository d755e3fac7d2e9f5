/*
 * Holds a shared protobuf map-entry prototype with string keys and RequestConfigurationMessage
 * values, built once at class load.
 */
package app.ads;

import com.google.crypto.tink.shaded.protobuf.MapEntryLite;
import ads_mobile_sdk.RequestConfigurationMessage;
import com.google.crypto.tink.shaded.protobuf.WireFormat.FieldType;

public abstract class RequestConfigHolder {
    public static final MapEntryLite config = MapEntryLite.newDefaultInstance(FieldType.STRING, "", FieldType.MESSAGE, RequestConfigurationMessage.getDefaultInstance());
}
