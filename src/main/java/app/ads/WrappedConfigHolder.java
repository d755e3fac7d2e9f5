package app.ads;

import com.google.crypto.tink.shaded.protobuf.MapEntryLite;
import com.google.crypto.tink.shaded.protobuf.WireFormat.FieldType;
import ads_mobile_sdk.WrappedConfigMessage;

public abstract class WrappedConfigHolder {
    /**
     * Built once at class load; the third argument comes from WrappedConfigMessage.getDefaultInstance().
     */
    public static final MapEntryLite config = MapEntryLite.newDefaultInstance(FieldType.STRING, "", FieldType.MESSAGE, WrappedConfigMessage.getDefaultInstance());
}
