// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.zm0 in the code): the store
// factory; field a is its serializer, a(...) builds a byte-array store in a file.
package ads_mobile_sdk;

import app.ads.StoreFactory;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class zm0 implements StoreFactory {
    public Object a;

    public ym0 a(File file, byte[] defaultValue, Function1 onReadError) {
        return new ym0(file, a, defaultValue, onReadError);
    }
}
