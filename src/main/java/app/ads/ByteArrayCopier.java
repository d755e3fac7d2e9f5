/*
 * Returns a new array with length bytes starting at offset, copied through Arrays.copyOfRange.
 */
package app.ads;

import java.util.Arrays;

public final class ByteArrayCopier implements ByteSlicer {
    @Override
    public final byte[] copyRange(byte[] bytes, int offset, int length) {
        return Arrays.copyOfRange(bytes, offset, length + offset);
    }
}
