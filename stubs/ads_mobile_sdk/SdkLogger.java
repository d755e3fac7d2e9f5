// Stand-in for the internal logger of the Google Mobile Ads SDK: both debug(...) overloads log a debug message;
// logger is the logger object callers read.
package ads_mobile_sdk;

import android.util.Log;

public final class SdkLogger {
    public static final kotlin.Function logger = new kotlin.Function() {
    };

    public static void debug(String message) {
        Log.d("Ads", message);
    }

    public static void debug(String message, Object throwable, Object extra, int defaultMask) {
        Log.d("Ads", message);
    }
}
