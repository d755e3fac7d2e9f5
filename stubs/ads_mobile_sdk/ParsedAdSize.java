// Stand-in for an internal class of the Google Mobile Ads SDK: a parsed ad
// size (width, height, whether the height is fluid).
package ads_mobile_sdk;

public class ParsedAdSize {
    public ParsedAdSize(int width, int height, boolean fluidHeight) {
    }
}
