// Stand-in for an internal class of the Google Mobile Ads SDK: the
// protobuf-lite output stream as the SDK carries it; h(field) is the size of a field's tag, i(value) the size of an
// unsigned varint.
package ads_mobile_sdk;

public final class ProtoOutputSizes {
    public static int h(int fieldNumber) {
        return i(fieldNumber << 3);
    }

    public static int i(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
