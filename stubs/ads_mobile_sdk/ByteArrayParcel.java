// Stand-in for an internal class of the Google Mobile Ads SDK: the parcel
// that ByteArrayParcelCreator reads (an int and bytes).
package ads_mobile_sdk;

public class ByteArrayParcel {
    public ByteArrayParcel(int value, byte[] bytes) {
    }
}
