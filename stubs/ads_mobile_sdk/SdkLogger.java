// Stand-in for the internal logger of the Google Mobile Ads SDK: b(String)
// and a(String, ...) log a debug message; a is the logger object callers read.
package ads_mobile_sdk;

import android.util.Log;

public final class SdkLogger {
    public static final kotlin.Function a = new kotlin.Function() {
    };

    public static void b(String message) {
        Log.d("Ads", message);
    }

    public static void a(String message, Object throwable, Object extra, int defaultMask) {
        Log.d("Ads", message);
    }
}
