// Stand-in for an internal class of the Google Mobile Ads SDK (named ads_mobile_sdk.n1 in the code): a parsed ad
// size (width, height, whether the height is fluid).
package ads_mobile_sdk;

public class n1 {
    public n1(int width, int height, boolean fluidHeight) {
    }
}
