// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.hl1 in the code): a
// protobuf-lite map entry as the SDK carries it; a is its metadata, a(metadata, key, value) the size of an entry's
// body. The stand-in has no wire encoder, so a body counts no bytes.
package ads_mobile_sdk;

public final class hl1 {
    public gl1 a;

    public static int a(gl1 metadata, Object key, Object value) {
        return 0;
    }
}
