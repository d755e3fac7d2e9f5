package app.ads;

import com.google.crypto.tink.shaded.protobuf.MapEntryLite;
import com.google.crypto.tink.shaded.protobuf.WireFormat.FieldType;
import ads_mobile_sdk.w03;

public abstract class WrappedConfigHolder {
    /**
     * Built once at class load; the third argument comes from w03.r().
     */
    public static final MapEntryLite config = MapEntryLite.newDefaultInstance(FieldType.STRING, "", FieldType.MESSAGE, w03.r());
}
