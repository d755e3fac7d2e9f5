// Stand-in for an internal class of the Google Mobile Ads SDK: holds the
// int h that ColorParser reads before parsing.
package ads_mobile_sdk;

public final class ColorParserState {
    public static int h;
}
