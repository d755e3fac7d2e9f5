// Stand-in for the protobuf-lite Internal helpers as the Google Mobile Ads SDK carries them (named
// ads_mobile_sdk.ProtoInternal in the code): a(Object) rejects null; the field a is the UTF-8 charset.
package ads_mobile_sdk;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class ProtoInternal {
    public static final Charset a = StandardCharsets.UTF_8;

    public static Object a(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
