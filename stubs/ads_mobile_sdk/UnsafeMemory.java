// Stand-in for an internal class of the Google Mobile Ads SDK: the protobuf-lite unsafe-memory helpers as the SDK
// carries them; MEMORY_READER reads bytes of a byte array at an offset, BYTE_ARRAY_BASE_OFFSET is the offset of a
// byte array's first element (0 for this array-index reader).
package ads_mobile_sdk;

public final class UnsafeMemory {
    public static final long BYTE_ARRAY_BASE_OFFSET = 0L;
    public static final MemoryReader MEMORY_READER = new MemoryReader();
}
