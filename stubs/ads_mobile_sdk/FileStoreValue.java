// Stand-in for an internal protobuf message of the Google Mobile Ads SDK: the value of a file store;
// getDefaultInstance() gives its default (empty) value.
package ads_mobile_sdk;

public final class FileStoreValue {
    public static FileStoreValue getDefaultInstance() {
        return new FileStoreValue();
    }
}
