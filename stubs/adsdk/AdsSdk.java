// Stand-in for the Google Mobile Ads SDK's entry point (its MobileAds class; the code names it adsdk.AdsSdk
// and q4.a_2, whose c() and d() are setTimeoutSeconds and setDebugMode). Initialization contacts nothing
// and reports completion at once; the settings are only kept.
package adsdk;

import android.content.Context;

import com.google.android.libraries.ads.mobile.sdk.common.RequestConfiguration;
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus;

import app.config.InitializationConfig;
import app.config.InitializationListener;

public final class AdsSdk {
    private static float timeoutSeconds;
    private static boolean debugMode;
    private static RequestConfiguration requestConfiguration;

    private AdsSdk() {}

    public static void initialize(Context context, InitializationConfig config, InitializationListener listener) {
        listener.onComplete(new InitializationStatus());
    }

    public static void setTimeoutSeconds(float seconds) {
        timeoutSeconds = seconds;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
