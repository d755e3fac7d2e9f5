// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.bt0 in the code): the parcel
// that ByteArrayParcelCreator reads (an int and bytes).
package ads_mobile_sdk;

public class bt0 {
    public bt0(int value, byte[] bytes) {
    }
}
