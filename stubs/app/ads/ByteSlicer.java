// Stand-in for an internal type of the Google Mobile Ads SDK (named app.ads.ByteSlicer in the code): copies a
// range of a byte array.
package app.ads;

public interface ByteSlicer {
    byte[] copyRange(byte[] bytes, int offset, int length);
}
