// Stand-in for the protobuf-lite Internal helpers as the Google Mobile Ads SDK carries them (named
// ads_mobile_sdk.a91 in the code): a(Object) rejects null.
package ads_mobile_sdk;

public final class a91 {
    public static Object a(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
