// Stand-in for an internal class of the Google Mobile Ads SDK: the store factory; field serializer is its serializer,
// create(...) builds a byte-array store in a file.
package ads_mobile_sdk;

import app.ads.StoreFactory;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class FileStoreFactory implements StoreFactory {
    public Object serializer;

    public FileStore create(File file, byte[] defaultValue, Function1 onReadError) {
        return new FileStore(file, serializer, defaultValue, onReadError);
    }
}
