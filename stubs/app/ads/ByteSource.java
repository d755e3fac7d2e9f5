// Stand-in for an internal type of the Google Mobile Ads SDK (named app.ads.ByteSource in the code): reads a byte
// of, and copies a range of, the bytes a ByteArrayBytes holds.
package app.ads;

import ads_mobile_sdk.ByteArrayBytes;

public interface ByteSource {
    byte byteAt(ByteArrayBytes buffer, int offset);

    ByteArrayBytes slice(ByteArrayBytes buffer, int offset, int end);

    ByteSource newInstance();
}
