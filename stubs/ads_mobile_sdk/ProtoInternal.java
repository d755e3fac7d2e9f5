// Stand-in for the protobuf-lite Internal helpers as the Google Mobile Ads SDK carries them: checkNotNull(Object)
// rejects null; the field UTF_8 is the UTF-8 charset.
package ads_mobile_sdk;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class ProtoInternal {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
