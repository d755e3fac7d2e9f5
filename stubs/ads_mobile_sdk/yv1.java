// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.yv1 in the code): holds the
// int h that ColorParser reads before parsing.
package ads_mobile_sdk;

public final class yv1 {
    public static int h;
}
