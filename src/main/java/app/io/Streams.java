/*
 * Byte stream helpers. copyTo moves everything from an input stream to an output stream in
 * fixed-size chunks and counts the bytes. copyToWithDefaults fills in the default buffer size, and
 * readBytes drains a stream into a new array through both. Neither stream is closed here.
 */
package app.io;

import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class Streams {
    public static final long copyTo(InputStream inputStream, OutputStream out, int bufferSize) throws IOException {
        Intrinsics.checkNotNullParameter(inputStream, "<this>");
        Intrinsics.checkNotNullParameter(out, "out");
        byte[] buffer = new byte[bufferSize];
        long bytesCopied = 0L;
        // Reading stops when read returns -1. Each chunk is written with its actual length, so a
        // short last read writes only valid bytes. For example, 20000 bytes with an 8192 buffer
        // read as 8192, 8192, 3616, then -1, returning 20000.
        int bytes = inputStream.read(buffer);
        while (bytes >= 0) {
            out.write(buffer, 0, bytes);
            bytesCopied += bytes;
            bytes = inputStream.read(buffer);
        }
        return bytesCopied;
    }

    /**
     * Only bit 2 of mask is looked at; it replaces bufferSize with 8192. The marker is ignored.
     */
    public static long copyToWithDefaults(InputStream inputStream, OutputStream out, int bufferSize, int mask, Object marker) throws IOException {
        if ((mask & 2) != 0) {
            bufferSize = 8192;
        }

        return copyTo(inputStream, out, bufferSize);
    }

    public static final byte[] readBytes(InputStream inputStream) throws IOException {
        Intrinsics.checkNotNullParameter(inputStream, "<this>");
        // Capacity is the available() estimate but at least 8192: 100 gives 8192, and 50000 gives
        // 50000. Passing mask 2 turns the 0 buffer size into 8192.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
        copyToWithDefaults(inputStream, buffer, 0, 2, null);
        byte[] bytes = buffer.toByteArray();
        Intrinsics.checkNotNullExpressionValue(bytes, "toByteArray(...)");
        return bytes;
    }
}
