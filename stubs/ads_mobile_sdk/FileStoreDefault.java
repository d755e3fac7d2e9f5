// Stand-in for an internal class of the Google Mobile Ads SDK: the
// default value a file store reads as when its file is missing.
package ads_mobile_sdk;

public final class FileStoreDefault {
    private final FileStoreValue defaultValue;

    public FileStoreDefault(FileStoreValue defaultValue) {
        this.defaultValue = defaultValue;
    }
}
