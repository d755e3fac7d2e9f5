// Stand-in for the protobuf-lite list type of the Google Mobile Ads SDK: ensureCapacity(int) makes room for that many
// elements.
package ads_mobile_sdk;

public interface ProtoList {
    void ensureCapacity(int capacity);
}
