// Stand-in for an internal class of the Google Mobile Ads SDK: the metadata
// of a protobuf-lite map entry as the SDK carries it (type only).
package ads_mobile_sdk;

public final class ProtoMapEntryMetadata {
}
