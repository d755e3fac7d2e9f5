// Stand-in for an internal class of the Google Mobile Ads SDK: bytes held in
// an array; a is the array and a(i) the byte at i.
package ads_mobile_sdk;

public class ByteArrayBytes {
    public final byte[] a;

    public ByteArrayBytes(byte[] a) {
        this.a = a;
    }

    public byte a(int index) {
        return a[index];
    }
}
