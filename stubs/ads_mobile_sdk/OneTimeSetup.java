// Stand-in for an internal class of the Google Mobile Ads SDK: run() is the one-time set-up app.ads.InitializerBase
// runs when it loads; the stand-in has nothing to set up.
package ads_mobile_sdk;

public final class OneTimeSetup {
    public static void run() {
    }
}
