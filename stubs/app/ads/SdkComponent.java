// Stand-in for an internal class of the Google Mobile Ads SDK (named app.ads.SdkComponent in the code): holds the
// SDK's root component (an ads_mobile_sdk.RootComponent for AdViewLoader) once it is built; unset here.
package app.ads;

public final class SdkComponent {
    public static Object instance;

    private SdkComponent() {}
}
