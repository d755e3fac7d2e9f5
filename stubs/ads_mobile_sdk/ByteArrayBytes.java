// Stand-in for an internal class of the Google Mobile Ads SDK: bytes held in an array; bytes is the array and
// byteAt(i) the byte at i.
package ads_mobile_sdk;

public class ByteArrayBytes {
    public final byte[] bytes;

    public ByteArrayBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte byteAt(int index) {
        return bytes[index];
    }
}
