// Stand-in for an internal parcelable of the Google Mobile Ads SDK: bytes
// and two ints read back by app.ads.ByteArrayAndIntsParcelCreator.
package ads_mobile_sdk;

public final class BytesAndIntsParcel {
    private final byte[] bytes;
    private final int first;
    private final int second;

    public BytesAndIntsParcel(byte[] bytes, int first, int second) {
        this.bytes = bytes;
        this.first = first;
        this.second = second;
    }
}
