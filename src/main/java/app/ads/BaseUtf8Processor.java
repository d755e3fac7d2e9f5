package app.ads;

import ads_mobile_sdk.ProtoInternal;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

/**
 * UTF-8 encoding and decoding into caller-provided buffers. Subclasses supply the three
 * operations; encodeWithCharset is a static helper that goes through the charset.
 */
public abstract class BaseUtf8Processor {

    public abstract int encodeUtf8(String str, byte[] output, int offset, int length);

    public abstract String decodeUtf8(byte[] bytes, int offset, int length) throws InvalidProtocolBufferException;

    public abstract boolean isValidUtf8(byte[] bytes, int offset, int length);

    /**
     * Returns the index just past the last byte written, or throws ArrayIndexOutOfBoundsException
     * when the size check fails; length is the room in output from offset on.
     */
    public static int encodeWithCharset(String str, byte[] output, int offset, int length) {
        // The whole string is encoded before the size check, so a string that does not fit fails
        // only after this allocation.
        byte[] bytes = str.getBytes(ProtoInternal.UTF_8);
        // "héllo" is 6 bytes: a length of 6 fits and returns offset + 6, while a length of 5
        // throws.
        if (bytes.length <= length) {
            System.arraycopy(bytes, 0, output, offset, bytes.length);
            return offset + bytes.length;
        }
        throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
    }
}
