// Stand-in for an internal class of the Google Mobile Ads SDK: the
// protobuf-lite unsafe-memory helpers as the SDK carries them; c reads bytes of a byte array at an offset, f is the
// offset of a byte array's first element (0 for this array-index reader).
package ads_mobile_sdk;

public final class UnsafeMemory {
    public static final long f = 0L;
    public static final MemoryReader c = new MemoryReader();
}
