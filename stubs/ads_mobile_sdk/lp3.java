// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.lp3 in the code): bytes held in
// an array; a is the array and a(i) the byte at i.
package ads_mobile_sdk;

public class lp3 {
    public final byte[] a;

    public lp3(byte[] a) {
        this.a = a;
    }

    public byte a(int index) {
        return a[index];
    }
}
