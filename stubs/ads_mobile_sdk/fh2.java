// Stand-in for an internal parcelable of the Google Mobile Ads SDK (named ads_mobile_sdk.fh2 in the code): bytes
// and two ints read back by app.ads.ByteArrayAndIntsParcelCreator.
package ads_mobile_sdk;

public final class fh2 {
    private final byte[] bytes;
    private final int first;
    private final int second;

    public fh2(byte[] bytes, int first, int second) {
        this.bytes = bytes;
        this.first = first;
        this.second = second;
    }
}
