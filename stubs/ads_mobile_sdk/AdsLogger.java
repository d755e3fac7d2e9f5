// Stand-in for the Google Mobile Ads SDK's internal logger:
// BaseRequestBuilder logs a dropped empty URL through it.
package ads_mobile_sdk;

import android.util.Log;

public final class AdsLogger {
    private AdsLogger() {}

    public static void log(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
