// Stand-in for an internal type of the Google Mobile Ads SDK (named app.ads.ByteSource in the code): reads a byte
// of, and copies a range of, the bytes an lp3 holds.
package app.ads;

import ads_mobile_sdk.lp3;

public interface ByteSource {
    byte byteAt(lp3 buffer, int offset);

    lp3 actually_slice(lp3 buffer, int offset, int end);

    ByteSource newInstance();
}
