// Stand-in for an internal class of the Google Mobile Ads SDK: a protobuf-lite map entry as the SDK carries it;
// metadata is its metadata, computeSerializedSize(metadata, key, value) the size of an entry's body. The stand-in has
// no wire encoder, so a body counts no bytes.
package ads_mobile_sdk;

public final class ProtoMapEntry {
    public ProtoMapEntryMetadata metadata;

    public static int computeSerializedSize(ProtoMapEntryMetadata metadata, Object key, Object value) {
        return 0;
    }
}
