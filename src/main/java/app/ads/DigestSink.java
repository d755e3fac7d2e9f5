/*
 * Declares a size and a write that takes message digests, an offset and a length.
 */
package app.ads;

import java.io.IOException;
import java.security.MessageDigest;

public interface DigestSink {
    void write(MessageDigest[] digests, long offset, int length) throws IOException;

    long size();
}
