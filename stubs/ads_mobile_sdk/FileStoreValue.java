// Stand-in for an internal protobuf message of the Google Mobile Ads SDK (named ads_mobile_sdk.FileStoreValue in the
// code): the value of a file store; r() gives its default (empty) value.
package ads_mobile_sdk;

public final class FileStoreValue {
    public static FileStoreValue r() {
        return new FileStoreValue();
    }
}
