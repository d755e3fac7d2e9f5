// Stand-in for an internal class of the Google Mobile Ads SDK: the protobuf-lite memory reader as the SDK carries
// it; getByte(array, offset) reads one byte, getLong(array, offset) eight bytes (little-endian) of a byte array.
package ads_mobile_sdk;

public final class MemoryReader {
    public byte getByte(Object array, long offset) {
        return ((byte[]) array)[(int) offset];
    }

    public long getLong(Object array, long offset) {
        byte[] bytes = (byte[]) array;
        long value = 0L;
        for (int i = 7; i >= 0; i--) {
            value = (value << 8) | (bytes[(int) offset + i] & 0xFFL);
        }
        return value;
    }
}
