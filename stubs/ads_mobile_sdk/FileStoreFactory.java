// Stand-in for an internal class of the Google Mobile Ads SDK: the store
// factory; field a is its serializer, a(...) builds a byte-array store in a file.
package ads_mobile_sdk;

import app.ads.StoreFactory;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class FileStoreFactory implements StoreFactory {
    public Object a;

    public FileStore a(File file, byte[] defaultValue, Function1 onReadError) {
        return new FileStore(file, a, defaultValue, onReadError);
    }
}
