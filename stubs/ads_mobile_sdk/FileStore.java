// Stand-in for an internal class of the Google Mobile Ads SDK: a store
// kept in a file, with its serializer, its default value and the handler that turns a read error into a value.
package ads_mobile_sdk;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class FileStore {
    private final File file;
    private final Object serializer;
    private final Object defaultValue;
    private final Function1 onReadError;

    public FileStore(File file, Object serializer, Object defaultValue, Function1 onReadError) {
        this.file = file;
        this.serializer = serializer;
        this.defaultValue = defaultValue;
        this.onReadError = onReadError;
    }
}
